/*
 * Plays whole games up to the month end through GameDriver taps and game time. Each test forces
 * one month-end event or end panel, then checks the factions, the budget, the save file or the
 * next screen. decide and monthPanel give every test the same start and reset the shared fields d,
 * g and p. seed then picks a generator seed whose draws, replayed in the program's order, take the
 * wanted branch. until lets game time run until a state shows, after predicts faction figures from
 * an event's effects, and save reads the save file.
 */
package com.selratec.president;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.function.IntPredicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 11-21: the month-end events and the end panels, each reached through a decision and the
 * month end. Chance rolls are fixed by seeding bb_random.g_Seed while the month panel (state 12)
 * waits; the seed is chosen so that the program's next draws, in its own order, fall one way.
 */
@RunWith(RobolectricTestRunner.class)
public class EventJobsTest
{
	/**
	 * Driver, game screen and president of the running test; each decide call replaces all three,
	 * so no state carries over between tests.
	 */
	GameDriver d;
	c_GameScreen g;
	c_President p;

	/** New normal game, the month set as a save would, one order taken (icon 3, row 0, OK). */
	void decide(int t_month)
	{
		d=GameDriver.m_start();
		g=d.p_newGame(1);
		p=c_President.m_getPresident();
		p.m_month=t_month;
		d.p_tap(94,616);
		d.p_tap(240,170);
		d.p_tap(98,566);
	}
	/** Month panel reached; president power 5, every faction popularity 5, power 6, no revolt. */
	void monthPanel(int t_month)
	{
		decide(t_month);
		// The figures are overwritten only once the month panel shows, so the month's own changes
		// are already done and the events after it start from these neutral values, which is what
		// after assumes.
		until(()->g.m_state==12);
		p.m_power=5;
		for(int f=0;f<6;f++) fac(f,5,6,0);
	}
	void fac(int f,int pop,int pow,int revolt)
	{
		g.m_factions[f].m_popularity=pop;
		g.m_factions[f].m_power=pow;
		g.m_factions[f].m_revolt=revolt;
	}
	void until(BooleanSupplier t_c)
	{
		// Polls at most 900 steps of 100 ms, about 90 s of game time, then asserts, so a state
		// that never comes fails the test instead of hanging.
		for(int i=0;i<900 && !t_c.getAsBoolean();i++) d.p_idle(100);
		assertTrue(t_c.getAsBoolean());
	}
	static void seed(BooleanSupplier t_draws)
	{
		// Tries seeds 0, 1, 2 and so on; the predicate draws from the generator and so moves
		// g_Seed on. On success the seed is put back, so the game repeats the same draws. If no
		// seed fits, the loop never ends.
		for(int s=0;;s++){
			bb_random.g_Seed=s;
			if(t_draws.getAsBoolean()){ bb_random.g_Seed=s; return; }
		}
	}
	/**
	 * The hearing roll as these tests model it: the truncated value of Rnd2(0,10) must be above 5,
	 * so 6 passes and 5 does not.
	 */
	static boolean hearing(){ return (int)bb_random.g_Rnd2(0,10)>5; }
	static boolean reporter(){ return bb_igfunctions.g_Rand(0,6)==3; }
	/**
	 * Uses up one draw whose value does not matter and returns true, so it can sit inside an &&
	 * chain and keep later draws in step.
	 */
	static boolean draw(){ bb_random.g_Rnd2(3,7); return true; }
	/** Popularity and power each faction ends with from the neutral figures after these effects. */
	static int[][] after(c_Stack4 t_e,int t_sign)
	{
		// Starts from the neutral figures monthPanel sets. With sign -1, an effect of +2
		// popularity on faction 2 gives 5-2=3; with sign +1 it gives 7. No clamping to 0..10 is
		// done here.
		int[][] r={{5,5,5,5,5,5},{6,6,6,6,6,6}};
		for(int i=0;i<t_e.m_length;i++){
			r[0][t_e.m_data[i].m_factionId]+=t_sign*t_e.m_data[i].m_popularity;
			r[1][t_e.m_data[i].m_factionId]+=t_sign*t_e.m_data[i].m_power;
		}
		return r;
	}
	void assertFactions(int[][] t_r)
	{
		for(int f=0;f<6;f++){
			assertEquals("popularity "+f,t_r[0][f],g.m_factions[f].m_popularity);
			assertEquals("power "+f,t_r[1][f],g.m_factions[f].m_power);
		}
	}
	/** Flag, budget, monthly costs, dead, escaped, helicopter, low pop, month of the save file. */
	int[] save() throws Exception
	{
		// Reads the whole file as little-endian ints; the eight ints come out in the order the
		// method comment lists.
		ByteBuffer b=ByteBuffer.wrap(Files.readAllBytes(new File(d.m_activity.getFilesDir(),"savegame.dat").toPath())).order(ByteOrder.LITTLE_ENDIAN);
		int[] r=new int[8];
		for(int i=0;i<8;i++) r[i]=b.getInt();
		return r;
	}

	@Test
	public void hearingDeniedAppliesTheEffectsReversed()
	{
		monthPanel(0);
		int t_budget=p.m_budget;
		seed(()->hearing());
		until(()->g.m_state==11 && g.m_audiencia.m_state==2);
		// The expected figures are computed while the request is still shown, before the tap that
		// answers it.
		int[][] t_r=after(g.m_audiencia.m_request.m_effects,-1);
		// A request with no effects would pass the faction check trivially, so the test needs at
		// least one effect.
		assertNotEquals(0,g.m_audiencia.m_request.m_effects.m_length);
		d.p_tap(360,535);
		until(()->g.m_state==0);
		assertFactions(t_r);
		// A denied hearing charges nothing, so the budget must not move.
		assertEquals(t_budget,p.m_budget);
	}

	@Test
	public void newsFlashAfterMonthThreeAppliesItsEffectsAndIsSaved() throws Exception
	{
		monthPanel(3);
		// Skips the hearing, and then a Rnd2(0,4) draw truncated to 3 brings the news flash.
		seed(()->!hearing() && (int)bb_random.g_Rnd2(0,4)==3);
		until(()->g.m_state==2 && g.m_newspaper.m_state==2);
		c_News t_n=g.m_newspaper.m_news;
		int[][] t_r=after(t_n.m_effects,1);
		// A cost of 9999 is never charged. A cost of 200 on a budget of 1000 leaves 800.
		int t_budget=p.m_budget-(t_n.m_cost==9999 ? 0 : t_n.m_cost);
		d.p_tap(240,672);
		until(()->g.m_state==0);
		assertFactions(t_r);
		assertEquals(t_budget,p.m_budget);
		int[] s=save();
		// Flag 0 marks a game that can go on; the victory and defeat tests expect 1.
		assertEquals(0,s[0]);
		assertEquals(t_budget,s[1]);
		assertEquals(4,s[7]);
	}

	@Test
	public void unansweredReporterCostsEveryFactionAPoint()
	{
		monthPanel(0);
		seed(()->!hearing() && reporter());
		until(()->g.m_state==18 && g.m_reporter.m_state==2);
		// Waits until the reporter reaches state 5 without answering; popularity is still 5 before
		// the tap.
		until(()->g.m_reporter.m_state==5);
		assertEquals(5,g.m_factions[0].m_popularity);
		d.p_tap(240,400);
		until(()->g.m_state==0);
		for(int f=0;f<6;f++) assertEquals(4,g.m_factions[f].m_popularity);
	}

	/** A Swiss balance and the plot month due: the police come; the arrest roll is made to hold. */
	void police(int t_account,int t_chance,IntPredicate t_roll)
	{
		monthPanel(0);
		// Plot counter 1 equals the month after the month end, so the plot month is due; with a
		// Swiss balance, Rand(0,3)==3 gives the police (see RulesTest).
		p.m_plotcounter=1;
		p.m_swissBalance=2;
		p.m_swissBank=t_account;
		// Order of draws: hearing, reporter, police roll, one unused draw, then the arrest roll
		// over 0..t_chance.
		seed(()->!hearing() && !reporter() && bb_igfunctions.g_Rand(0,3)==3 && draw() && t_roll.test(bb_igfunctions.g_Rand(0,t_chance)));
		until(()->g.m_state==16);
	}

	@Test
	public void policeReleaseThePresidentAndPutOffThePlot()
	{
		police(1,63,r->r<=60);
		until(()->g.m_policia.m_state==4);
		assertEquals(16,g.m_state);
		d.p_tap(240,630);
		assertEquals(0,g.m_state);
		// Release pushes the plot month forward from 1.
		assertTrue(p.m_plotcounter>=4 && p.m_plotcounter<=5);
	}

	@Test
	public void warFoughtAndWonPaysTheSpoilsAndMovesTheFactions()
	{
		monthPanel(0);
		p.m_plotcounter=1;
		p.m_power=3;
		p.m_budget=5000;
		fac(0,4,6,0);
		fac(4,7,6,0);
		fac(5,7,6,0);
		seed(()->!hearing() && !reporter() && bb_igfunctions.g_Rand(0,5)==3);
		until(()->g.m_state==19 && g.m_war.m_state==4);
		// Damage fixed at 104: it is both the expected spoils (5000+104) and the number in the
		// shown text.
		g.m_war.m_damage=104;
		d.p_tap(79,655);
		until(()->g.m_war.m_state==10);
		StringBuilder t_drawn=new StringBuilder(),t_shown=new StringBuilder();
		gxtkGraphics t_screen=bb_graphics.g_renderDevice;
		// For one 100 ms frame the render device is swapped for one that records the source x,y of
		// each surface drawn. It shares the real canvas and is put back afterwards.
		bb_graphics.g_renderDevice=new gxtkGraphics(){
			void DrawSurface(Bitmap t_s,float t_x,float t_y,int t_srcx,int t_srcy,int t_w,int t_h){ t_drawn.append(t_srcx+","+t_srcy+";"); }
		};
		bb_graphics.g_renderDevice._canvas=t_screen._canvas;
		d.p_idle(100);
		bb_graphics.g_renderDevice=t_screen;
		// Source positions of the glyphs for "$104" and message 168. They must appear as one run
		// among the drawn surfaces, which shows the spoils line was drawn.
		for(char c:("$104"+c_Texts.m_messages[168]).toCharArray()) t_shown.append(c_Resources.m_font.m_glyphs[c].m_x+","+c_Resources.m_font.m_glyphs[c].m_y+";");
		assertTrue(t_drawn.indexOf(t_shown.toString())>=0);
		d.p_tap(240,630);
		until(()->g.m_state==0);
		assertEquals(5104,p.m_budget);
		// Expected: faction 0 popularity 4 to 9 and power 6 to 9, faction 2 popularity 5 to 6,
		// faction 3 popularity 5 to 2; the rest stay neutral.
		assertFactions(new int[][]{{9,5,6,2,7,7},{9,6,6,6,6,6}});
	}

	@Test
	public void revolutionOfOneFactionFoughtAndWon()
	{
		monthPanel(0);
		p.m_plotcounter=1;
		p.m_revNumber=8;
		// Faction 0 is upset (popularity 0, revolt 4) and has power 8, equal to revNumber.
		// Factions 1..3 are set content so none joins it.
		fac(0,0,8,4);
		for(int f=1;f<4;f++) fac(f,10,10,0);
		seed(()->!hearing() && !reporter());
		until(()->g.m_state==5 && g.m_revolution.m_state==4);
		assertEquals(0,g.m_revolution.m_faction);
		d.p_tap(360,655);
		until(()->g.m_revolution.m_state==11);
		d.p_tap(240,630);
		assertEquals(0,g.m_state);
		assertTrue(p.m_plotcounter>=3 && p.m_plotcounter<=5);
	}

	@Test
	public void impeachmentVoteIsCountedAndRemovesThePresident()
	{
		monthPanel(0);
		p.m_plotcounter=1;
		fac(0,3,2,4);
		fac(3,3,5,4);
		// One unused draw, then the votes in favour are forced to 342 or more; the votes against
		// make up the rest of 513.
		seed(()->!hearing() && !reporter() && draw() && bb_igfunctions.g_Rand(300,370)>=342);
		until(()->g.m_state==4 && c_Impeachment.m_state==3);
		assertTrue(c_Impeachment.m_votosAFavor>=342);
		assertEquals(513,c_Impeachment.m_votosAFavor+c_Impeachment.m_votosContra);
		d.p_tap(240,550);
		// A lost vote leads to the defeat panel, state 8.
		assertEquals(8,g.m_state);
	}

	/** One upset faction too weak to revolt and the plot month due: an attack; its roll is made to hold. */
	void attack(int t_guarded,IntPredicate t_roll)
	{
		monthPanel(0);
		p.m_plotcounter=1;
		p.m_blindado=t_guarded;
		p.m_escolta=t_guarded;
		fac(0,3,2,4);
		// After the hearing and reporter rolls, Rand(0,3) of 2 or 3 brings the attack, and
		// RulesTest shows 1 gives nothing. One draw is skipped, then the 0..99 attack roll is
		// tested.
		seed(()->!hearing() && !reporter() && bb_igfunctions.g_Rand(0,3)>=2 && draw() && t_roll.test(bb_igfunctions.g_Rand(0,99)));
		until(()->g.m_state==6);
	}

	@Test
	public void armouredCarAndEscortSurviveAnAttackThatWouldKill()
	{
		// Rolls below 60 kill an unguarded president (last test); this one keeps the roll at
		// 10..59 and has both car and escort.
		attack(1,r->r>=10 && r<60);
		until(()->c_Atentado.m_state==4);
		d.p_tap(240,630);
		assertEquals(0,g.m_state);
		assertEquals(0,p.m_dead);
	}

	@Test
	public void termReachesItsGoalAndVictoryOkLeadsToTheTitle() throws Exception
	{
		decide(48);
		until(()->g.m_state==7 && c_Victory.m_state==2);
		// decide(48) plus the month end reaches 49, past the goal month.
		assertEquals(49,p.m_month);
		int[] s=save();
		assertEquals(1,s[0]);
		assertEquals(49,s[7]);
		d.p_tap(340,580);
		assertTrue(d.p_screen() instanceof c_FlagScreen);
	}

	@Test
	public void arrestShowsTheDefeatPanelWithTheTermAndOkLeadsToTheTitle() throws Exception
	{
		police(0,90,r->r>60);
		until(()->g.m_state==8 && g.m_defeat.m_state==2);
		assertEquals(1,g.m_defeat.m_preso);
		assertEquals(c_Texts.m_messages[153],g.m_defeat.m_txtCause);
		int[] s=save();
		assertEquals(1,s[0]);
		assertEquals(p.m_budget,s[1]);
		// The arrest comes in month 1, and the save keeps that term.
		assertEquals(1,s[7]);
		d.p_tap(340,580);
		assertTrue(d.p_screen() instanceof c_FlagScreen);
	}

	@Test
	public void killedPresidentSharesTheTermOnFacebookAndTwitter()
	{
		attack(0,r->r<60);
		until(()->g.m_state==8 && g.m_defeat.m_state==2);
		assertEquals(1,p.m_dead);
		d.p_tap(367,99);
		Intent t_i=shadowOf(d.m_activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW,t_i.getAction());
		// "%20" is a URL-encoded space, so " 1 " shows the one-month term inside the shared text.
		assertTrue(t_i.getDataString(),t_i.getDataString().startsWith("https://m.facebook.com/sharer.php?") && t_i.getDataString().contains("%201%20"));
		d.p_tap(439,99);
		t_i=shadowOf(d.m_activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW,t_i.getAction());
		assertTrue(t_i.getDataString(),t_i.getDataString().startsWith("https://twitter.com/intent/tweet?") && t_i.getDataString().contains("%201%20"));
	}
}
