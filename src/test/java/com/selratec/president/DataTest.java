/*
 * Robolectric tests for parsing, formatting, saving and input. Parsing tests swap the engine's
 * global BBGame for a Fake that serves chosen file texts and a chosen month. Atlas and save tests
 * start the game driver. @Before keeps, and @After restores, the global game, the messages array
 * and the language setting, so no test changes what the next one sees. Save tests write files to
 * the engine's internal store and read them back. Input tests send events to c_InputDevice
 * directly.
 */
package com.selratec.president;

import static org.junit.Assert.*;

import java.util.HashMap;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Parsing, formatting, saving and input: texts, tables, atlas, budget format, save files, input device. */
@RunWith(RobolectricTestRunner.class)
public class DataTest
{
	/** The engine runtime with some files and the month served by the test instead of the assets and the clock. */
	static class Fake extends BBGame
	{
		HashMap<String,String> m_files=new HashMap<>();
		int m_month;
		/**
		 * Keeps the rest of the real date and overrides only index 1, so a test can choose
		 * December (12) or another month.
		 */
		void GetDate(int[] t_date)
		{
			super.GetDate(t_date);
			t_date[1]=m_month;
		}
		String LoadString(String t_path)
		{
			// Paths that are not in the map fall back to the engine's own loader.
			String t=m_files.get(t_path);
			return t!=null ? t : super.LoadString(t_path);
		}
	}
	BBGame m_real;
	String[] m_messages;
	int m_language;
	@Before
	public void keep()
	{
		m_real=BBGame._game;
		m_messages=c_Texts.m_messages;
		m_language=c_Config.m_language;
	}
	@After
	public void restore()
	{
		BBGame._game=m_real;
		c_Texts.m_messages=m_messages;
		c_Config.m_language=m_language;
	}
	/**
	 * Takes path and text pairs, with paths at even indexes and their texts at odd ones; an odd
	 * count throws on the missing text. m_real is re-read here so that restore puts back the game
	 * that was active before the swap.
	 */
	Fake fake(String... t_pathText)
	{
		Fake f=new Fake();
		for(int i=0;i<t_pathText.length;i+=2) f.m_files.put(t_pathText[i],t_pathText[i+1]);
		m_real=BBGame._game;
		BBGame._game=f;
		return f;
	}
	static String ids(c_Decision[] t)
	{
		StringBuilder s=new StringBuilder();
		for(c_Decision e:t) s.append(e.m_id).append(' ');
		return s.toString();
	}
	/**
	 * Joins every saved scalar with the ids of the four decision stacks, so one string compare
	 * checks the whole round trip.
	 */
	static String all(c_President t)
	{
		return t.m_budget+","+t.m_monthCosts+","+t.m_dead+","+t.m_escaped+","+t.m_helicopter+","+t.m_lowPop+","+t.m_month+","+t.m_plotcounter+","+t.m_revNumber+","+t.m_score+","+t.m_power+","+t.m_swissBank+","+t.m_swissBalance+","+t.m_desvia+","+t.m_spies+","+t.m_blindado+","+t.m_escolta
			+"|"+ids(t.m_orders.p_ToArray())+"|"+ids(t.m_budgets.p_ToArray())+"|"+ids(t.m_powers.p_ToArray())+"|"+ids(t.m_news.p_ToArray());
	}

	@Test
	public void formatBudgetShowsThousandsGroupedByCommasOrByDotsInPortuguese()
	{
		// Language 0 groups with commas and 1 with dots; values are in thousands, so 7 shows as
		// 7,000.
		c_Config.m_language=0;
		assertEquals("0",c_Report.m_formatBudget(0));
		assertEquals("7,000",c_Report.m_formatBudget(7));
		assertEquals("123,000",c_Report.m_formatBudget(123));
		assertEquals("1,234,000",c_Report.m_formatBudget(1234));
		assertEquals("1,234,567,000",c_Report.m_formatBudget(1234567));
		assertEquals("-7,000",c_Report.m_formatBudget(-7));
		assertEquals("-1,234,000",c_Report.m_formatBudget(-1234));
		c_Config.m_language=1;
		assertEquals("1.234.567.000",c_Report.m_formatBudget(1234567));
	}

	@Test
	public void textsFillMessagesFromTheirSectionInFileOrderAndAMissingSectionIsAnError()
	{
		// The value is the field between the first and second '=', so 001 gives Two. The line
		// without '=' adds nothing, and the [pt] header ends the [en] section.
		fake("messages.txt","[en]\r\n000=One\r\n001=Two=2\r\nab\r\n002=Three\r\n[pt]\r\n000=Um\r\n");
		c_Texts.m_messages=bb_std_lang.stringArray(4);
		c_Texts.m_load("en");
		assertArrayEquals(new String[]{"One","Two","Three",""},c_Texts.m_messages);
		// Loading Portuguese overwrites only the ids it lists, so the English rest stays in place.
		c_Config.m_language=1;
		c_Texts.m_loadFromConfig();
		assertArrayEquals(new String[]{"Um","Two","Three",""},c_Texts.m_messages);
		try{
			c_Texts.m_load("fr");
			fail();
		}catch(RuntimeException e){
			assertEquals("Messages for language [fr] not found!",e.getMessage());
		}
	}

	@Test
	public void loadCommandsReadsTheFieldsTakesRndAsNoCostAndAddsNews419OnlyInDecember()
	{
		// Twelve zero fields fill the six faction popularity and power pairs that come before
		// monthly cost, cost and power.
		String z=",0,0,0,0,0,0,0,0,0,0,0,0";
		Fake f=fake("data/orders-pt.csv","7,Go+on ,1,-1,2,-2,3,-3,4,-4,5,-5,6,-6, 15 ,200,2",
			"data/budget-pt.csv","5107,Loan"+z+",3,RND,0",
			"data/news-pt.csv","419,Xmas"+z+",0,50,0\n420,Gift"+z+",0,0,0,Costs 1.000 and 2.000");
		c_Config.m_language=1;
		f.m_month=12;
		c_Resources.m_loadCommands();
		assertEquals(1,c_Resources.m_orders.p_Length2());
		c_Decision o=c_Resources.m_orders.p_Get2(0);
		assertEquals(7,o.m_id);
		// A '+' in the name becomes a space and the trailing space is kept; the padded " 15 "
		// still parses as 15.
		assertEquals("Go on ",o.m_name);
		assertEquals(15,o.m_monthlyCost);
		assertEquals(200,o.m_cost);
		assertEquals(2,o.m_presPower);
		// Effects are pushed in faction order, so the first pop gives faction 5; the pair for
		// faction k is k+1 and -(k+1).
		for(int k=5;k>=0;k--){
			c_Effect e=o.m_effects.p_Pop();
			assertEquals(k,e.m_factionId);
			assertEquals(k+1,e.m_popularity);
			assertEquals(-k-1,e.m_power);
		}
		c_Decision b=c_Resources.m_budgets.p_Get2(0);
		// A cost of RND is loaded as 9999.
		assertEquals(9999,b.m_cost);
		assertEquals(3,b.m_monthlyCost);
		assertNotNull(c_Resources.m_getNews(419));
		// Dots in a description are turned into commas.
		assertEquals("Costs 1,000 and 2,000",c_Resources.m_getNews(420).m_description);
		f.m_month=11;
		c_Resources.m_loadCommands();
		// Outside December, item 419 is dropped and only 420 remains.
		assertNull(c_Resources.m_getNews(419));
		assertEquals(1,c_Resources.m_news.p_Length2());
	}

	@Test
	public void atlasRegionsComeFromNineFieldLinesAndAClippedDrawNarrowsTheRegion()
	{
		GameDriver.m_start();
		// The first line names the page. A row with fewer than nine tab fields, such as S.PNG,
		// gives no region, and region names match without regard to case.
		fake("t.atlas","atlas setas.png\r\nA.PNG\t100\t2\t50\t20\t3\t4\t50\t20\r\nS.PNG\t0\t0\t5\t5\t0\t0\r\nb.png\t0\t0\t40\t30\t0\t0\t40\t30\r\n");
		c_ImageAtlas a=c_ImageAtlas.m_load("t","");
		BBGame._game=m_real;
		assertEquals(128,a.m_image.p_width());
		assertEquals(50,a.p_width2("a.png"));
		assertEquals(20,a.p_height2("A.png"));
		assertEquals(40,a.p_width2("B.PNG"));
		assertEquals(0,a.p_width2("s.png"));
		// a.png drawn at x 100 is clipped to the 128-wide page, which narrows its region to 28 for
		// later calls; b.png fits and keeps its width of 40.
		a.p_drawImage("a.png",0,0,0);
		a.p_drawImage("b.png",0,0,0);
		assertEquals(28,a.p_width2("a.png"));
		assertEquals(40,a.p_width2("b.png"));
	}

	@Test
	public void presidentAndFactionComeBackFromASaveFile()
	{
		GameDriver.m_start();
		// Each field gets a distinct value, so a field that save or load swaps or skips shows up
		// in the compare.
		c_President p=new c_President().m_President_new(1);
		p.m_budget=123; p.m_monthCosts=45; p.m_dead=1; p.m_escaped=2; p.m_helicopter=3; p.m_lowPop=4; p.m_month=7; p.m_plotcounter=9;
		p.m_revNumber=6; p.m_score=77; p.m_power=5; p.m_swissBank=8; p.m_swissBalance=12; p.m_desvia=10; p.m_spies=11; p.m_blindado=13; p.m_escolta=14;
		// One order is popped and ethics is emptied, so q matches only if these stacks are read
		// from the file and not kept from its own constructor.
		p.m_orders.p_Pop();
		p.m_ethics=new c_Stack3().m_Stack_new();
		p.m_goal=60;
		p.m_congresso=0;
		c_Faction f=new c_Faction().m_Faction_new(2,9,4);
		f.p_setPos(11,22);
		f.m_revolt=3;
		c_FileStream s=c_FileStream.m_Open("cerberus://internal/rt.dat","w");
		p.p_save(s);
		f.p_save(s);
		s.p_Close();
		c_President q=new c_President().m_President_new(2);
		c_Faction h=new c_Faction();
		s=c_FileStream.m_Open("cerberus://internal/rt.dat","r");
		q.p_load(s);
		h.p_load(s);
		s.p_Close();
		assertEquals(all(p),all(q));
		assertEquals(0,q.m_ethics.p_Length2());
		// Goal and congresso come back from the file, while difficulty stays at the 2 given to q's
		// constructor.
		assertEquals("60,0,2",q.m_goal+","+q.m_congresso+","+q.m_difficulty);
		assertEquals("2,4,9,11,22,3",h.m_id+","+h.m_popularity+","+h.m_power+","+h.m_iconX+","+h.m_iconY+","+h.m_revolt);
	}

	@Test
	public void aShortSaveFileRaisesStreamReadError()
	{
		GameDriver.m_start();
		c_FileStream s=c_FileStream.m_Open("cerberus://internal/short.dat","w");
		// Only one int is written, so the faction reads its id and fails on the next read.
		s.p_WriteInt(1);
		s.p_Close();
		s=c_FileStream.m_Open("cerberus://internal/short.dat","r");
		c_Faction h=new c_Faction();
		try{
			h.p_load(s);
			fail();
		}catch(c_StreamReadError e){
			assertSame(s,e.m__stream);
			// Fields read before the failure keep their values.
			assertEquals(1,h.m_id);
		}
	}

	@Test
	public void touchZeroAndMouseButtonOneMirrorEachOther()
	{
		c_InputDevice t=new c_InputDevice().m_InputDevice_new();
		// Two touch-0 events in one update still give key 1 and key 384 a hit of 1 each, along
		// with the touch position.
		t.p_TouchEvent(7,0,10,20);
		t.p_TouchEvent(7,0,10,20);
		assertEquals(1,t.p_KeyHit(1));
		assertEquals(1,t.p_KeyHit(384));
		assertEquals(10f,t.p_MouseX(),0);
		assertEquals(20f,t.p_MouseY(),0);
		t.p_TouchEvent(8,0,10,20);
		assertFalse(t.m__keyDown[1]);
		t.p_EndUpdate();
		assertEquals(0,t.p_KeyHit(1)+t.p_KeyHit(384));
		t.p_MouseEvent(4,0,30,40,0);
		assertEquals(1,t.p_KeyHit(384));
		assertEquals(30f,t.m__touchX[0],0);
		t.p_MouseEvent(5,0,30,40,0);
		assertFalse(t.m__keyDown[384]);
		t.p_EndUpdate();
		// A second finger hits only key 385 and leaves the mouse position at the last position of
		// touch 0 or mouse button 1.
		t.p_TouchEvent(7,1,50,60);
		assertEquals(1,t.p_KeyHit(385));
		assertEquals(0,t.p_KeyHit(1));
		assertEquals(30f,t.p_MouseX(),0);
		assertEquals(50f,t.m__touchX[1],0);
	}

	@Test
	public void hitQueueTakes33HitsPerUpdate()
	{
		c_InputDevice t=new c_InputDevice().m_InputDevice_new();
		// 34 hits arrive in one update: keys 10..42 are taken and 43 is dropped; after EndUpdate
		// the old hits clear and new ones are taken again.
		for(int k=10;k<=43;k++) t.p_KeyEvent(1,k);
		assertEquals(1,t.p_KeyHit(42));
		assertEquals(0,t.p_KeyHit(43));
		t.p_EndUpdate();
		assertEquals(0,t.p_KeyHit(10));
		t.p_KeyEvent(1,44);
		assertEquals(1,t.p_KeyHit(44));
	}
}
