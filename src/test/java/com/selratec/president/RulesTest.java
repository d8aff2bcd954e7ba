/*
 * Checks the game rules the jobs rest on by calling model methods directly, with few taps. game
 * starts the activity so texts, tables and art are loaded, then builds a new president and game
 * screen and links them. dec and eff build test decisions and effects, roll seeds the generator
 * for one wanted Rand draw, and check resets the state and makes the plot month current before
 * each revolution check. fields packs the president's flag fields into one string so one assert
 * covers all of them.
 */
package com.selratec.president;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Game rules the jobs rest on: factions, president, month and revolution outcomes, commands, effects. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest
{
	GameDriver d;
	c_President p;
	c_GameScreen g;

	/** Starts the game (texts, tables, art) and builds a fresh president and game screen at difficulty 1. */
	void game()
	{
		d=GameDriver.m_start();
		p=new c_President().m_President_new(1);
		g=new c_GameScreen().m_GameScreen_new(1);
		g.m_president=p;
	}
	static c_Decision dec(int id,int mcost,int cost,int power,c_Effect... effs)
	{
		// The name "d"+id is what the command lists show; the last check of commandChecks… expects
		// "d3".
		c_Decision t=new c_Decision().m_Decision_new(id,"d"+id);
		t.p_setCost(mcost,cost);
		t.m_presPower=power;
		for(c_Effect e:effs) t.p_addEffect(e);
		return t;
	}
	static c_Effect eff(int f,int pop,int pow)
	{
		return new c_Effect().m_Effect_new(f,pop,pow);
	}
	/** Seeds the generator so that the next g_Rand(0,hi) gives want. */
	static void roll(int hi,int want)
	{
		// Same seed search as in EventJobsTest, for a single g_Rand(0,hi) draw.
		for(int s=0;;s++){
			bb_random.g_Seed=s;
			if(bb_igfunctions.g_Rand(0,hi)==want){
				bb_random.g_Seed=s;
				return;
			}
		}
	}
	String fields(c_President t)
	{
		// desvia, spies and swissBank run together, then balance and goal, then helicopter,
		// escolta, congresso and blindado. "000,0,48,0010" means congresso 1, goal 48 and all
		// others 0.
		return ""+t.m_desvia+t.m_spies+t.m_swissBank+","+t.m_swissBalance+","+t.m_goal+","+t.m_helicopter+t.m_escolta+t.m_congresso+t.m_blindado;
	}

	@Test
	public void factionPopularityAndPowerStayWithin0To10()
	{
		c_Faction f=new c_Faction().m_Faction_new(0,6,7);
		f.p_addPopularity(4);
		// 7+5=12 is clamped to 10, and later -11 is clamped to 0.
		f.p_addPower(5);
		assertEquals(10,f.m_popularity);
		assertEquals(10,f.m_power);
		f.p_addPopularity(-11);
		f.p_addPower(-11);
		assertEquals(0,f.m_popularity);
		assertEquals(0,f.m_power);
		f.m_popularity=-3;
		f.m_power=-2;
		// The getters clamp stored values out of range and write the clamped value back.
		assertEquals(0,f.p_getPopularity());
		assertEquals(0,f.p_getPower());
		assertEquals(0,f.m_popularity);
		assertEquals(0,f.m_power);
	}

	@Test
	public void factionRevoltGrowsTwoAtZeroOneBelowThreeAndResetsFromThree()
	{
		c_Faction f=new c_Faction().m_Faction_new(1,6,0);
		// Two months at popularity 0 add 2 each: 0, 2, 4.
		f.p_nextMonth();
		f.p_nextMonth();
		assertEquals(4,f.m_revolt);
		f.m_popularity=2;
		f.p_nextMonth();
		assertEquals(5,f.m_revolt);
		f.m_popularity=3;
		f.p_nextMonth();
		assertEquals(0,f.m_revolt);
	}

	@Test
	public void presidentNextMonthRollsFiguresDivertsAndPaysCosts()
	{
		c_President t=new c_President();
		bb_random.g_Seed=1;
		for(int i=0;i<50;i++){
			// Even runs have power 3 and no diverting, odd runs power 9 with diverting. revNumber
			// falls in 3..5 or 9..10, only diverting at power 9 adds 2 to the Swiss balance, and
			// each month pays 60.
			t.m_power=3+(i%2)*6;
			t.m_desvia=i%2;
			t.m_swissBalance=0;
			t.m_budget=1000;
			t.m_monthCosts=60;
			t.p_nextMonth();
			assertEquals(i+1,t.m_month);
			assertTrue(t.m_lowPop>=2 && t.m_lowPop<=5);
			if(i%2==0){
				assertTrue(t.m_revNumber>=3 && t.m_revNumber<=5);
				assertEquals(3,t.m_power);
				assertEquals(0,t.m_swissBalance);
			}else{
				assertTrue(t.m_revNumber>=9 && t.m_revNumber<=10);
				assertEquals(9,t.m_power);
				assertEquals(2,t.m_swissBalance);
			}
			assertEquals(940,t.m_budget);
		}
		t.m_power=4;
		t.m_desvia=1;
		t.m_budget=50;
		// Costs of 60 on a budget of 50 stop at 0; the power check gives 5 after this month and
		// the next.
		t.p_nextMonth();
		assertEquals(5,t.m_power);
		assertEquals(0,t.m_budget);
		t.p_nextMonth();
		assertEquals(5,t.m_power);
	}

	@Test
	public void presidentCostsNeverDriveBudgetBelowZeroAndPowerStaysWithin0To10()
	{
		c_President t=new c_President();
		t.m_budget=100;
		// A negative cost adds to the budget (100 becomes 300), and 301 then stops at 0.
		t.p_addCost(-200);
		assertEquals(300,t.m_budget);
		t.p_addCost(301);
		assertEquals(0,t.m_budget);
		t.m_monthCosts=60;
		t.p_addMonthlyCost(-15);
		assertEquals(45,t.m_monthCosts);
		t.m_power=4;
		t.p_addPower(7);
		assertEquals(10,t.m_power);
		t.p_addPower(-11);
		assertEquals(0,t.m_power);
	}

	@Test
	public void revolutionTimeComesAtThePlotMonthAndIsPushedThreeToSixMonths()
	{
		c_President t=new c_President();
		for(int i=0;i<30;i++){
			t.m_month=10;
			t.m_plotcounter=11;
			assertEquals(0,t.p_revolutionTime());
			t.m_plotcounter=10;
			// Only plotcounter==month gives 1. activateRevolution moves it to month+3..6, here
			// 13..16, so the month before is not due. The 30 runs cover many draws.
			assertEquals(1,t.p_revolutionTime());
			t.p_activateRevolution();
			assertTrue(t.m_plotcounter>=13 && t.m_plotcounter<=16);
			t.m_month=t.m_plotcounter-1;
			assertEquals(0,t.p_revolutionTime());
		}
	}

	int check()
	{
		g.m_state=0;
		// Setting plotcounter to month makes every check run in a plot month.
		p.m_plotcounter=p.m_month;
		g.p_checkRevolution();
		return g.m_state;
	}
	@Test
	public void checkRevolutionOutcomeOrder()
	{
		game();
		// every outcome is primed; each step takes away the one that won before
		p.m_month=10;
		p.m_power=3;
		p.m_revNumber=8;
		p.m_swissBalance=1;
		c_Faction[] f=g.m_factions;
		f[0].m_revolt=4; f[0].m_power=9;
		f[1].m_revolt=4; f[1].m_popularity=2; f[1].m_power=5;
		f[2].m_revolt=4; f[2].m_popularity=2; f[2].m_power=5;
		f[3].m_revolt=4; f[3].m_popularity=3; f[3].m_power=10;
		// Plot counter 11 in month 10 is not a plot month, so nothing happens even though every
		// outcome is primed.
		p.m_plotcounter=11;
		g.p_checkRevolution();
		assertEquals(0,g.m_state);
		// A Swiss balance with Rand(0,3)==3 sends the police (16), and the check uses up the plot
		// month.
		roll(3,3);
		assertEquals(16,check());
		assertEquals(0,p.p_revolutionTime());
		p.m_swissBalance=0;
		// No balance, power 3 and Rand(0,5)==3 start a war (19).
		roll(5,3);
		assertEquals(19,check());
		// At power 8 faction 0 (revolt 4, power 9 over revNumber 8) revolts alone, state 5.
		p.m_power=8;
		assertEquals(5,check());
		assertEquals(0,g.m_revoltFaction);
		f[0].m_revolt=3;
		// faction 3 is strong but never revolts alone; faction 2 adds half its power (7 < 8)
		assertEquals(4,check());
		assertEquals(98,g.m_revoltFaction);
		// With power 6, faction 1 plus half of faction 2 (6+2=8) reaches revNumber 8: a joint
		// revolution, code 99.
		f[1].m_power=6;
		assertEquals(5,check());
		assertEquals(99,g.m_revoltFaction);
		f[1].m_power=5;
		// With the Congress closed there is no impeachment; Rand(0,3) of 2 gives an attack (6,
		// faction -1) and 1 gives nothing.
		p.m_congresso=0;
		roll(3,2);
		assertEquals(6,check());
		assertEquals(-1,g.m_revoltFaction);
		roll(3,1);
		assertEquals(0,check());
	}

	int saveFlag() throws Exception
	{
		// The first byte of the save file is the low byte of the flag.
		return Files.readAllBytes(new File(d.m_activity.getFilesDir(),"savegame.dat").toPath())[0];
	}
	@Test
	public void nextMonthBankruptcyHitsFactionsFirstAndVictoryComesAfterTheGoalMonth() throws Exception
	{
		game();
		p.m_month=47;
		p.m_budget=0;
		for(c_Faction f:g.m_factions){
			f.m_popularity=3;
			f.m_power=6;
		}
		g.p_nextMonth();
		assertEquals(48,p.m_month);
		assertEquals(0,g.m_state);
		assertEquals(0,saveFlag());
		for(c_Faction f:g.m_factions){
			// Bankruptcy cuts popularity 3 to 2 and raises power 6 to 7 before revolt is counted,
			// so popularity 2 adds 1 revolt.
			assertEquals(2,f.m_popularity);
			assertEquals(7,f.m_power);
			assertEquals(1,f.m_revolt);
		}
		g.p_nextMonth();
		// Month 49 is past the goal: victory and flag 1, while faction 0 keeps its figures from
		// the month before.
		assertEquals(7,g.m_state);
		assertEquals(1,saveFlag());
		assertEquals(2,g.m_factions[0].m_popularity);
		assertEquals(1,g.m_factions[0].m_revolt);
	}

	void clickOk(c_PresidentialCommand c)
	{
		bb_autofit.g_Fit();
		float x=bb_autofit.g_offsetX+88*bb_autofit.g_scale,y=bb_autofit.g_offsetY+566*bb_autofit.g_scale;
		c_InputDevice t=bb_input.g_device;
		// The press is sent before the command's update and the release after EndUpdate, so the
		// update sees the press within one frame.
		t.p_TouchEvent(7,0,x,y);
		c.p_update();
		t.p_EndUpdate();
		t.p_TouchEvent(8,0,x,y);
	}
	@Test
	public void commandChecksCostPlusOneMonthAndLetsLoansThroughFree()
	{
		game();
		// 300 plus one month of 60 is 360, so 359 is refused with a dialog and nothing changes,
		// while 360 is accepted and leaves 60.
		p.m_budget=359;
		p.m_budgets=new c_Stack3().m_Stack_new2(new c_Decision[]{dec(1,60,300,0)});
		c_PresidentialCommand c=new c_PresidentialCommand().m_PresidentialCommand_new(2,0,566);
		c.m_state=2;
		clickOk(c);
		assertNotNull(g.m_dialog);
		assertEquals(1,p.m_budgets.p_Length2());
		assertEquals(359,p.m_budget);
		assertEquals(2,c.m_state);
		g.m_dialog=null;
		p.m_budget=360;
		clickOk(c);
		assertNull(g.m_dialog);
		assertEquals(0,p.m_budgets.p_Length2());
		assertEquals(60,p.m_budget);
		assertEquals(3,c.m_state);
		// Loans 5107, 5108 and 5117 pass with a budget of 0, open nations 1, 2 and 3 in state 9,
		// and set the command to -1.
		int[] loans={5107,5108,5117};
		for(int n=1;n<=3;n++){
			p.m_budget=0;
			p.m_budgets=new c_Stack3().m_Stack_new2(new c_Decision[]{dec(loans[n-1],10,500,0)});
			c.m_state=2;
			g.m_state=3;
			g.m_emprestimo=null;
			clickOk(c);
			assertNull(g.m_dialog);
			assertEquals(0,p.m_budgets.p_Length2());
			assertEquals(n,g.m_emprestimo.m_nation);
			assertEquals(9,g.m_state);
			assertEquals(-1,c.m_state);
		}
		p.m_budget=0;
		// At budget 0 the 9999-cost decision in row 1 is accepted and removed, so row 1 then shows
		// "d3".
		p.m_orders=new c_Stack3().m_Stack_new2(new c_Decision[]{dec(1,0,5,0),dec(2,0,9999,0),dec(3,0,5,0)});
		c=new c_PresidentialCommand().m_PresidentialCommand_new(3,0,566);
		c.m_state=2;
		c.m_selOption=1;
		g.m_dialog=null;
		clickOk(c);
		assertNull(g.m_dialog);
		assertEquals(2,p.m_orders.p_Length2());
		c.m_state=-1;
		c.p_show();
		assertEquals("d3",c.m_options[1]);
	}

	@Test
	public void shuffleOfAnArrayMovesTheLastEntryAsOftenAsTheOthers()
	{
		bb_random.g_Seed=7;
		int t_stays=0;
		for(int n=0;n<20;n++){
			c_Decision[] t=new c_Decision[10];
			for(int i=0;i<10;i++) t[i]=dec(i,0,0,0);
			c_Shuffler.m_Shuffle2(t);
			if(t[9].m_id==9) t_stays++;
		}
		// A fair shuffle leaves the last entry in place 1 time in 10, about 2 in 20 runs.
		assertTrue(t_stays<4);
	}

	@Test
	public void effectsMatchFactionIdsInvertOnRequestAndShowArrowsOnlyForPopularityOfTheFirstFour()
	{
		game();
		c_Arrow.m_list.p_Clear();
		c_Faction f0=g.m_factions[0];
		// Faction 0 starts at popularity 7 and power 6. Flag 0 gives 9 and 5, and flag 1 reverses
		// it to 7 and 6, with arrows up then down.
		g.p_applyEffect(eff(0,2,-1),0);
		assertEquals(9,f0.m_popularity);
		assertEquals(5,f0.m_power);
		assertEquals(1,c_Arrow.m_list.p_Count());
		g.p_applyEffect(eff(0,2,-1),1);
		assertEquals(7,f0.m_popularity);
		assertEquals(6,f0.m_power);
		assertEquals(2,c_Arrow.m_list.p_Count());
		c_Enumerator2 e=c_Arrow.m_list.p_ObjectEnumerator();
		assertEquals(1,e.p_NextObject().m_dir);
		assertEquals(-1,e.p_NextObject().m_dir);
		// Popularity of faction 4 and power of faction 1 change, but neither adds an arrow.
		g.p_applyEffect(eff(4,-3,0),0);
		g.p_applyEffect(eff(1,0,2),0);
		assertEquals(4,g.m_factions[4].m_popularity);
		assertEquals(8,g.m_factions[1].m_power);
		assertEquals(2,c_Arrow.m_list.p_Count());
		c_Faction f3=g.m_factions[3];
		// With slots 2 and 3 swapped, id 3 still reaches the faction whose id is 3 (7 to 6), not
		// whatever sits in slot 3.
		g.m_factions[3]=g.m_factions[2];
		g.m_factions[2]=f3;
		g.p_applyEffect(eff(3,-1,0),0);
		assertEquals(6,f3.m_popularity);
		assertEquals(7,g.m_factions[3].m_popularity);
	}

	@Test
	public void executeOrderRunsIdActionsEffectsOnceCostsAndPower()
	{
		game();
		c_PresidentialCommand c=new c_PresidentialCommand().m_PresidentialCommand_new(3,0,566);
		int[] ids={5250,5201,5147,5315,5200,5209,5244,5304,5303,5310,5318,1};
		String[] want={"100,0,48,0010","100,0,48,0010","100,0,48,0010","010,0,48,0010","001,0,48,0010","000,10,48,0010",
			"000,0,60,0010","000,0,48,1010","000,0,48,0110","000,0,48,0000","000,0,48,0011","000,0,48,0010"};
		for(int i=0;i<ids.length;i++){
			// Reset to the defaults before each id, so each string shows only that id's field; the
			// 9999 costs are never charged.
			p.p_reset(1);
			c.p_executeOrder2(dec(ids[i],9999,9999,0));
			assertEquals("id "+ids[i],want[i],fields(p));
		}
		p.p_reset(1);
		g.m_decIcons[0].p_disable();
		// The null between the two effects is skipped. After the run the effects are set to null,
		// so the second run charges again without changing the factions again.
		c_Decision t=dec(2,20,9999,-2,eff(0,1,0),null,eff(5,0,2));
		c.m_state=2;
		c.p_executeOrder2(t);
		assertEquals(1000,p.m_budget);
		assertEquals(80,p.m_monthCosts);
		assertEquals(2,p.m_power);
		assertEquals(8,g.m_factions[0].m_popularity);
		assertEquals(8,g.m_factions[5].m_power);
		assertNull(t.m_effects);
		assertEquals(1,c.m_orderExecuted);
		assertEquals(3,c.m_state);
		// The executed order re-enables icon 0 and disables icon 3.
		assertEquals(1,g.m_decIcons[0].m_enabled);
		assertEquals(0,g.m_decIcons[3].m_enabled);
		t.m_cost=100;
		c.p_executeOrder2(t);
		assertEquals(900,p.m_budget);
		assertEquals(100,p.m_monthCosts);
		assertEquals(0,p.m_power);
		assertEquals(8,g.m_factions[0].m_popularity);
	}

	@Test
	public void answersApplyEffectsInvertedOnDenialAndChargeOnlyOnGrant()
	{
		game();
		// Denial reverses effects and president power (7-2=5, 6-1=5, power 4) and charges nothing;
		// granting applies them, charges 100 and 10 a month, and clears the effects.
		new c_Audiencia().p_executeOrder3(dec(1,10,100,1,eff(0,2,1)),0);
		assertEquals(5,g.m_factions[0].m_popularity);
		assertEquals(5,g.m_factions[0].m_power);
		assertEquals(1000,p.m_budget);
		assertEquals(60,p.m_monthCosts);
		assertEquals(4,p.m_power);
		c_Decision r=dec(1,10,100,1,eff(0,2,1));
		new c_Audiencia().p_executeOrder3(r,1);
		assertEquals(7,g.m_factions[0].m_popularity);
		assertEquals(6,g.m_factions[0].m_power);
		assertEquals(900,p.m_budget);
		assertEquals(70,p.m_monthCosts);
		assertEquals(5,p.m_power);
		assertNull(r.m_effects);
		c_Reporter t=new c_Reporter();
		// The reporter answer is marked as given; denial turns -1 into +1 (7 to 8), and granting
		// applies -1 and charges.
		t.p_executeOrder3(dec(2,10,100,1,eff(1,-1,0)),0);
		assertEquals(8,g.m_factions[1].m_popularity);
		assertEquals(900,p.m_budget);
		assertEquals(1,t.m_respondido);
		t.p_executeOrder3(dec(2,10,100,1,eff(1,-1,0)),1);
		assertEquals(7,g.m_factions[1].m_popularity);
		assertEquals(800,p.m_budget);
		assertEquals(80,p.m_monthCosts);
	}
}
