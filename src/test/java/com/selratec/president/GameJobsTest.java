/*
 * Drives the main game screen through GameDriver and checks its results: continuing a save, the
 * drawn tiles and header, the report and council panels, ordinary and special decisions, foreign
 * loans, the month end, buttons that are hidden, and the end of a game by escape. Helpers set up
 * known input: put moves a chosen decision to the row a tap will hit, and quietGame clears
 * hearings and questions so a month returns to state 0. order taps icon, row and OK. px and area
 * sample the rendered bitmap at virtual points, and saved reads chosen ints from the save file.
 */
package com.selratec.president;

import static org.junit.Assert.*;

import android.graphics.Color;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 5 to 10: continue, game screen, report/council, decisions, loans, month end. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest
{
	/** Moves decision id to row of a president's list (the lists are stacks the panel reads by index). */
	static void put(c_Stack3 t_s,int t_id,int t_row)
	{
		// Swaps the two entries instead of removing one: with the id at index 5 and row 2, index 5
		// takes the old row-2 decision, so the list length is kept.
		for(int t_i=0;t_i<t_s.p_Length2();t_i++){
			c_Decision t_d=t_s.p_Get2(t_i);
			if(t_d.m_id==t_id){
				t_s.p_Set3(t_i,t_s.p_Get2(t_row));
				t_s.p_Set3(t_row,t_d);
				return;
			}
		}
		throw new AssertionError("no decision "+t_id);
	}
	/** Colour of the rendered bitmap at a virtual point. */
	static int px(GameDriver t_d,float t_vx,float t_vy)
	{
		bb_autofit.g_Fit();
		// Uses the same virtual-to-pixel mapping as GameDriver.p_tap and reads the view's backing
		// bitmap, so it sees the last frame drawn.
		return ((BBAndroidGame.GameView)t_d.m_activity.m__game.GetGameView())._bitmap.getPixel((int)(bb_autofit.g_offsetX+t_vx*bb_autofit.g_scale),(int)(bb_autofit.g_offsetY+t_vy*bb_autofit.g_scale));
	}
	/** A game with no hearings or reporter questions, so a month ends back in state 0. */
	static c_GameScreen quietGame(GameDriver t_d)
	{
		c_GameScreen t_g=t_d.p_newGame(1);
		// Empty request and question stacks leave nothing for the month end to draw from, which is
		// what a quiet game relies on.
		t_g.m_requests=new c_Stack3().m_Stack_new();
		t_g.m_perguntas=new c_Stack3().m_Stack_new();
		return t_g;
	}
	/** Opens command icon id (0..5), taps a row, then OK. */
	static void order(GameDriver t_d,int t_id,int t_row)
	{
		// Icons form three columns 146 apart and two rows 176 apart: id 4 taps (240,616) and id 5
		// taps (386,616). List rows are 60 apart, so row 2 is at y 290.
		t_d.p_tap(94+t_id%3*146,440+t_id/3*176);
		t_d.p_idle(1000);
		t_d.p_tap(240,170+60*t_row);
		t_d.p_tap(98.5f,566.5f);
	}
	/** Hash of the bitmap's pixels in a virtual rectangle. */
	static int area(GameDriver t_d,float t_vx,float t_vy,float t_w,float t_h)
	{
		int t_s=1;
		for(float t_y=t_vy;t_y<t_vy+t_h;t_y+=1){
			for(float t_x=t_vx;t_x<t_vx+t_w;t_x+=1){
				// A 31-based running hash, used only to see whether a region changed. Steps of one
				// virtual unit may hit a device pixel twice or skip one.
				t_s=31*t_s+px(t_d,t_x,t_y);
			}
		}
		return t_s;
	}
	static String ids(c_Stack3 t_s)
	{
		String t_r="";
		for(int t_i=0;t_i<t_s.p_Length2();t_i++){
			t_r+=t_s.p_Get2(t_i).m_id+" ";
		}
		return t_r;
	}
	static int[] saved(GameDriver t_d) throws Exception
	{
		java.nio.ByteBuffer t_b=java.nio.ByteBuffer.wrap(java.nio.file.Files.readAllBytes(new File(t_d.m_activity.getFilesDir(),"savegame.dat").toPath())).order(java.nio.ByteOrder.LITTLE_ENDIAN);
		// Byte offsets 0, 4, 8 and 28 hold the 1st, 2nd, 3rd and 8th ints: flag, budget, monthly
		// costs and month, in the layout EventJobsTest.save reads.
		return new int[]{t_b.getInt(0),t_b.getInt(4),t_b.getInt(8),t_b.getInt(28)};
	}
	/** Back to the title and Start again: the screen a new game opens with. */
	static c_GameScreen again(GameDriver t_d)
	{
		t_d.p_back();
		t_d.p_idle(1000);
		c_GameScreen t_g=t_d.p_newGame(1);
		t_d.p_idle(1000);
		return t_g;
	}

	@Test
	public void continueSavedGame()
	{
		GameDriver t_d=GameDriver.m_start();
		c_GameScreen t_g=t_d.p_newGame(1);
		assertEquals(0,t_g.m_state);
		c_President t_p=c_President.m_getPresident();
		t_p.m_month=7;
		t_p.m_budget=1234;
		t_p.m_power=6;
		t_p.m_goal=60;
		t_p.m_congresso=0;
		// Dropping one order makes the restored list differ from a new game's, so the order check
		// below proves it was loaded.
		t_p.m_orders.p_Pop();
		String t_orders=ids(t_p.m_orders),t_powers=ids(t_p.m_powers);
		t_g.m_factions[2].m_popularity=1;
		t_g.m_factions[2].m_revolt=3;
		// Flag 0 saves a game that may be continued, so the next Start shows the dialog (state
		// 14).
		bb_.g_SaveGame(0);
		assertTrue(new File(t_d.m_activity.getFilesDir(),"savegame.dat").exists());
		t_g=again(t_d);
		assertEquals(14,t_g.m_state);
		assertEquals(c_Texts.m_messages[9],t_g.m_dialog.m_title);
		t_d.p_tap(120,485);
		t_d.p_idle(500);
		t_p=c_President.m_getPresident();
		assertEquals(0,t_g.m_state);
		assertEquals(7,t_p.m_month);
		assertEquals(1234,t_p.m_budget);
		assertEquals(6,t_p.m_power);
		assertEquals("60,0",t_p.m_goal+","+t_p.m_congresso);
		assertEquals(t_orders,ids(t_p.m_orders));
		assertEquals(t_powers,ids(t_p.m_powers));
		assertEquals(1,t_g.m_factions[2].m_popularity);
		assertEquals(3,t_g.m_factions[2].m_revolt);
		t_g=again(t_d);
		assertEquals(14,t_g.m_state);
		// The right-hand button discards the save; the new game has month 0, budget 1000 and
		// faction 2 at its starting popularity 7.
		t_d.p_tap(360,485);
		t_d.p_idle(500);
		t_p=c_President.m_getPresident();
		assertEquals(0,t_g.m_state);
		assertEquals(0,t_p.m_month);
		assertEquals(1000,t_p.m_budget);
		assertEquals(7,t_g.m_factions[2].m_popularity);
		// Flag 1 marks the save as ended, and Start then goes straight to state 0 with no dialog.
		bb_.g_SaveGame(1);
		t_g=again(t_d);
		assertEquals(0,t_g.m_state);
		assertNull(t_g.m_dialog);
	}

	@Test
	public void gameScreen()
	{
		GameDriver t_d=GameDriver.m_start();
		c_GameScreen t_g=t_d.p_newGame(1);
		int[] t_pop={1,3,6,9};
		for(int t_i=0;t_i<4;t_i++){
			t_g.m_factions[t_i].m_popularity=t_pop[t_i];
		}
		t_d.p_idle(100);
		int[] t_tile={Color.rgb(237,28,36),Color.rgb(251,176,59),Color.rgb(242,242,242),Color.rgb(163,214,82)};
		for(int t_i=0;t_i<4;t_i++){
			// Popularities 1, 3, 6 and 9 pick the red, orange, near-white and green tile colours
			// at x 12+118*i.
			assertEquals(t_tile[t_i],px(t_d,12+118*t_i,148));
		}
		int[] t_icon={Color.rgb(58,188,237),Color.rgb(84,185,72),Color.rgb(255,209,6),Color.rgb(216,204,215),Color.rgb(255,223,169),Color.rgb(208,105,169)};
		for(int t_i=0;t_i<6;t_i++){
			assertEquals(t_icon[t_i],px(t_d,30+t_i%3*146,376+t_i/3*176));
		}
		assertEquals(Color.rgb(38,38,38),px(t_d,2,2));
		// Hashes of the month, budget, faces and percentage regions, taken before the changes
		// below.
		int t_month=area(t_d,10,30,80,40),t_budget=area(t_d,300,30,170,40),t_faces=area(t_d,10,210,470,40),t_pct=area(t_d,10,122,470,24);
		c_President.m_getPresident().m_month=12;
		c_President.m_getPresident().m_budget=0;
		c_Resources.m_ColorBlindMode=1;
		c_President.m_getPresident().m_spies=1;
		// 4000 ms lets the header's shown month reach 12; the colour-blind mode and spies change
		// the faces and percentage rows.
		t_d.p_idle(4000);
		assertEquals(12,c_MainHeader.m_visibleMonth);
		assertNotEquals(t_month,area(t_d,10,30,80,40));
		assertNotEquals(t_budget,area(t_d,300,30,170,40));
		assertNotEquals(t_faces,area(t_d,10,210,470,40));
		assertNotEquals(t_pct,area(t_d,10,122,470,24));
		// Colour-blind mode is a static on c_Resources, so it is reset before the rest of the test
		// runs.
		c_Resources.m_ColorBlindMode=0;
		// Each triple is a tap point, the message index of the dialog title, and the y of the
		// close button.
		float[][] t_dialogs={{240,30,175,610},{455,100,14,610},{455,330,16,560}};
		for(float[] t_dl:t_dialogs){
			t_d.p_tap(t_dl[0],t_dl[1]);
			assertEquals(15,t_g.m_state);
			assertEquals(c_Texts.m_messages[(int)t_dl[2]],t_g.m_dialog.m_title);
			t_d.p_idle(1000);
			t_d.p_tap(240.5f,t_dl[3]);
			t_d.p_idle(500);
			assertEquals(0,t_g.m_state);
		}
	}

	@Test
	public void reportAndCouncil()
	{
		GameDriver t_d=GameDriver.m_start();
		c_GameScreen t_g=t_d.p_newGame(1);
		int[] t_colour={Color.rgb(58,188,237),Color.rgb(84,185,72)};
		for(int t_id=0;t_id<=1;t_id++){
			t_d.p_tap(94+146*t_id,440);
			t_d.p_idle(1000);
			assertEquals(3,t_g.m_state);
			assertEquals(t_id,t_g.m_presComm.m_id);
			assertEquals(t_colour[t_id],px(t_d,8,300));
			// Report and council have no OK; this point closes the panel, and the month stays 0.
			t_d.p_tap(378.5f,566.5f);
			t_d.p_idle(1000);
			assertEquals(0,t_g.m_state);
			assertEquals(0,c_President.m_getPresident().m_month);
		}
	}

	@Test
	public void decisions()
	{
		GameDriver t_d=GameDriver.m_start();
		c_GameScreen t_g=quietGame(t_d);
		c_President t_p=c_President.m_getPresident();
		put(t_p.m_orders,5002,2);	// Build hospitals: social +1, people +2, 12 a month, 200
		t_g.m_factions[1].m_popularity=5;
		t_g.m_factions[2].m_popularity=5;
		int t_n=t_p.m_orders.p_Length2();
		order(t_d,3,2);
		assertEquals(1,t_g.m_presComm.m_orderExecuted);
		// 1000-200=800, and the monthly costs go from 60 to 60+12=72.
		assertEquals(800,t_p.m_budget);
		assertEquals(72,t_p.m_monthCosts);
		assertEquals(6,t_g.m_factions[1].m_popularity);
		assertEquals(7,t_g.m_factions[2].m_popularity);
		assertEquals(t_n-1,t_p.m_orders.p_Length2());
		assertFalse(ids(t_p.m_orders).contains("5002"));
		t_d.p_idle(200);
		// The arrows of the two popularity changes show in state 17, and the month end follows in
		// state 12.
		assertEquals(17,t_g.m_state);
		assertEquals(2,c_Arrow.m_list.p_Count());
		t_d.p_idle(1500);
		assertEquals(12,t_g.m_state);
		assertEquals(1,t_p.m_month);
		t_d.p_idle(3000);
		assertEquals(0,t_g.m_state);
		// One order per month: icon 3 stays disabled and drawn grey, and the tap below leaves
		// state 0.
		assertEquals(0,t_g.m_decIcons[3].m_enabled);
		assertEquals(Color.rgb(64,64,64),px(t_d,30,552));
		t_d.p_tap(94,616);
		assertEquals(0,t_g.m_state);
		t_p.m_budget=100;
		put(t_p.m_ethics,5203,0);	// Bribe congressmen: 150
		order(t_d,4,0);
		// A budget of 100 is below the cost of 150, so the order is refused with the dialog titled
		// by message 51. The decision stays in the list and the month does not end.
		assertEquals(c_Texts.m_messages[51],t_g.m_dialog.m_title);
		t_d.p_idle(1000);
		t_d.p_tap(240.5f,485);
		t_d.p_idle(500);
		assertNull(t_g.m_dialog);
		assertEquals(2,t_g.m_presComm.m_state);
		assertTrue(ids(t_p.m_ethics).contains("5203"));
		t_d.p_tap(378.5f,566.5f);
		t_d.p_idle(1000);
		assertEquals(0,t_g.m_state);
		assertEquals(1,t_p.m_month);
		assertEquals(100,t_p.m_budget);
	}

	@Test
	public void specialDecisions()
	{
		GameDriver t_d=GameDriver.m_start();
		c_GameScreen t_g=quietGame(t_d);
		c_President t_p=c_President.m_getPresident();
		put(t_p.m_powers,5310,3);	// Close the Congress: politics -4/-2, USA -2, power +2
		order(t_d,5,3);
		assertEquals(0,t_p.m_congresso);
		assertEquals(6,t_p.m_power);
		// Faction 3 goes to popularity 3 and power 4, and faction 4 to popularity 5; only one
		// arrow is shown.
		assertEquals(3,t_g.m_factions[3].m_popularity);
		assertEquals(4,t_g.m_factions[3].m_power);
		assertEquals(5,t_g.m_factions[4].m_popularity);
		assertEquals(1,c_Arrow.m_list.p_Count());
		t_d.p_idle(5000);
		assertEquals(0,t_g.m_state);
		put(t_p.m_ethics,5244,1);	// Extend your term by a year
		order(t_d,4,1);
		// Term goal 48 becomes 60.
		assertEquals(60,t_p.m_goal);
	}

	@Test
	public void foreignLoans()
	{
		GameDriver t_d=GameDriver.m_start();
		c_GameScreen t_g=quietGame(t_d);
		c_President t_p=c_President.m_getPresident();
		put(t_p.m_budgets,5107,0);
		// Month 9, lowPop 2 and faction 4 at popularity 8 make the first loan offer one from
		// nation 1 worth 240..440.
		t_p.m_month=9;
		t_p.m_lowPop=2;
		t_g.m_factions[4].m_popularity=8;
		order(t_d,2,0);
		assertEquals(9,t_g.m_state);
		assertEquals(1,t_g.m_emprestimo.m_nation);
		int t_v=t_g.m_emprestimo.m_value;
		assertTrue(t_v>=240 && t_v<=440);
		// The loan is not paid until it is accepted.
		assertEquals(1000,t_p.m_budget);
		t_d.p_idle(4500);
		assertEquals(4,t_g.m_emprestimo.m_state);
		t_d.p_tap(240,644);
		t_d.p_idle(1500);
		assertEquals(10,t_p.m_month);
		// Accepted and a month passed: the loan is added and the costs of 60 are paid.
		assertEquals(1000+t_v-60,t_p.m_budget);
		t_p.m_month=2;
		// In month 2 the loan to nation 1 is refused (result 0).
		t_g.p_emprestimoRussia();
		assertEquals(0,t_g.m_emprestimo.m_result);
		t_p.m_month=9;
		t_p.m_lowPop=5;
		t_g.m_factions[5].m_popularity=4;
		t_g.p_emprestimoRussia();
		// With lowPop 5 and faction 5 at popularity 4, the offer to nation 1 is worth 0.
		assertEquals(0,t_g.m_emprestimo.m_value);
		t_g.m_factions[4].m_popularity=9;
		t_g.m_factions[5].m_popularity=0;
		// The offer from nation 3 is 0 while faction 5 has popularity 0, and at least 150 at
		// popularity 2.
		t_g.p_emprestimoFMI();
		assertEquals(0,t_g.m_emprestimo.m_value);
		t_g.m_factions[5].m_popularity=2;
		t_g.p_emprestimoFMI();
		assertEquals(3,t_g.m_emprestimo.m_nation);
		assertTrue(t_g.m_emprestimo.m_value>=150);
	}

	@Test
	public void monthEnd() throws Exception
	{
		GameDriver t_d=GameDriver.m_start();
		c_GameScreen t_g=quietGame(t_d);
		c_President t_p=c_President.m_getPresident();
		put(t_p.m_powers,5303,0);	// Hire a personal escort: 5 a month, 50, no effects
		// Revolt starts at 3 for all four factions. Popularity 0 adds 2 (5), popularity 2 adds 1
		// (4), and 3 or more resets it to 0.
		int[] t_pop={0,2,6,7},t_revolt={5,4,0,0};
		for(int t_i=0;t_i<4;t_i++){
			t_g.m_factions[t_i].m_popularity=t_pop[t_i];
			t_g.m_factions[t_i].m_revolt=3;
		}
		order(t_d,5,0);
		t_d.p_idle(500);
		assertEquals(12,t_g.m_state);
		assertEquals(1,t_p.m_month);
		// 1000 minus the escort's one-off 50 minus monthly costs of 60+5=65, which gives 885.
		assertEquals(1000-50-65,t_p.m_budget);
		for(int t_i=0;t_i<4;t_i++){
			assertEquals(t_revolt[t_i],t_g.m_factions[t_i].m_revolt);
		}
		// The month end saved flag 0, budget 885, costs 65 and month 1.
		assertArrayEquals(new int[]{0,885,65,1},saved(t_d));
		assertTrue(Color.red(px(t_d,2,90))<60);
	}

	/** Report, council and a used-up list show no OK button; a tap where it would be does nothing. */
	@Test
	public void hiddenOkDoesNothing()
	{
		GameDriver t_d=GameDriver.m_start();
		c_GameScreen t_g=quietGame(t_d);
		c_President t_p=c_President.m_getPresident();
		t_p.m_budget=500;
		// An empty order list makes icon 3 behave like report and council: no rows and no OK.
		while(t_p.m_orders.p_Length2()>0){
			t_p.m_orders.p_Pop();
		}
		for(int t_id:new int[]{0,1,3}){
			order(t_d,t_id,0);
			assertNull(t_g.m_dialog);
			assertEquals(2,t_g.m_presComm.m_state);
			t_d.p_tap(378.5f,566.5f);
			t_d.p_idle(1000);
			assertEquals(0,t_g.m_state);
			assertEquals(500,t_p.m_budget);
		}
	}

	/** Escaping a war ends the presidency, so the next game must not offer to continue it. */
	@Test
	public void escapeEndsTheSavedGame()
	{
		GameDriver t_d=GameDriver.m_start();
		c_GameScreen t_g=quietGame(t_d);
		c_President t_p=c_President.m_getPresident();
		// Flag 0 at first, so the test shows that escaping the war is what ends the save.
		bb_.g_SaveGame(0);
		t_p.m_plotcounter=0;
		t_p.m_power=3;
		t_p.m_helicopter=1;
		// Each check draws from the generator; plot counter 0 and power 3 are kept until a draw
		// gives the war, state 19.
		while(t_g.m_state!=19){
			t_g.p_checkRevolution();
		}
		t_d.p_idle(1000);
		// Seed fixed before the escape tap so the war rolls that follow are the same on every run.
		bb_random.g_Seed=1;
		t_d.p_tap(397,655);
		t_d.p_idle(6000);
		assertEquals(6,t_g.m_war.m_state);
		t_d.p_tap(240,630);
		t_d.p_idle(1000);
		// A new game opening in state 0 means no continue dialog was offered.
		assertEquals(0,t_d.p_newGame(1).m_state);
	}
}
