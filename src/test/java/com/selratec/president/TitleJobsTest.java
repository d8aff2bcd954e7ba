package com.selratec.president;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Jobs 1-4 and 22: launch, title screen, options, difficulty, Back/close/suspend. */
@RunWith(RobolectricTestRunner.class)
public class TitleJobsTest
{
	/**
	 * commit() writes synchronously, so the next launch already sees this string.
	 */
	static void state(String s)
	{
		RuntimeEnvironment.getApplication().getSharedPreferences("gamestate",0).edit().putString("state",s).commit();
	}
	static File extra()
	{
		return new File(RuntimeEnvironment.getApplication().getFilesDir(),"extra.dat");
	}
	/**
	 * The cast fails if the tap at (240,90) leaves any screen other than the flag screen showing.
	 */
	static int tapLogo(GameDriver d)
	{
		d.p_tap(240,90);
		return ((c_FlagScreen)d.p_screen()).m_curLogo;
	}
	@Test @Config(qualifiers="pt-rBR")
	public void job01Launch() throws Exception
	{
		Files.write(extra().toPath(),new byte[]{1,0,0,0});
		// Static fields can outlive a single test, so these are cleared to show that this launch
		// sets them.
		bb_admob.shown=false;
		c_Resources.m_ColorBlindMode=0;
		c_Resources.m_orders=null;
		c_Resources.m_imgMain=null;
		c_Resources.m_sndTimer=null;
		GameDriver d=GameDriver.m_start();
		assertEquals(1,c_Config.m_language);
		assertEquals(1,c_Resources.m_ColorBlindMode);
		assertEquals("INICIAR",c_Texts.m_messages[1]);
		assertEquals("Exército",c_Faction.m_factionNames[0]);
		assertEquals("Construir escolas",c_Resources.m_orders.p_Get2(0).m_name);
		assertNotNull(c_Resources.m_imgMain);
		assertNotNull(c_Resources.m_sndTimer);
		assertTrue(d.p_screen() instanceof c_FlagScreen);
		assertEquals(1,bb_audio.g_MusicState());
		assertTrue(bb_admob.shown);
	}
	@Test
	public void job02TitleScreen()
	{
		GameDriver d=GameDriver.m_start();
		// With no saved state only two logos cycle, 1 and then back to 0. After the state below,
		// i%4 expects 1,2,3,0, so four logos cycle.
		assertEquals(1,tapLogo(d));
		assertEquals(0,tapLogo(d));
		state("0.5,10,1,1");
		d=GameDriver.m_start();
		for(int i=1;i<=4;i++){
			assertEquals(i%4,tapLogo(d));
		}
		// Robolectric records the VIEW intent from BBGame.OpenUrl instead of opening it.
		d.p_tap(240,690);
		assertEquals("http://www.studio.example/privacy.html",shadowOf(d.m_activity).getNextStartedActivity().getDataString());
		assertFalse(d.m_activity.isFinishing());
		d.p_back();
		assertTrue(d.m_activity.isFinishing());
	}
	@Test
	public void job03Options() throws Exception
	{
		GameDriver d=GameDriver.m_start();
		c_FlagScreen t=(c_FlagScreen)d.p_screen();
		d.p_tap(440,40);
		assertTrue(d.p_screen() instanceof c_PauseScreen);
		d.p_tap(100,260);
		assertEquals("INICIAR",t.m_btnStart.m_text);
		assertEquals("Exército",c_Faction.m_factionNames[0]);
		assertEquals("Construir escolas",c_Resources.m_orders.p_Get2(0).m_name);
		// Each tap here flips byte 0 of extra.dat, which is written straight to the file: it
		// becomes 1 now and 0 on the second tap below.
		d.p_tap(100,500);
		assertEquals(1,Files.readAllBytes(extra().toPath())[0]);
		d.p_tap(240,635);
		assertSame(t,d.p_screen());
		d=GameDriver.m_start();
		assertEquals("INICIAR",c_Texts.m_messages[1]);
		assertEquals(1,c_Resources.m_ColorBlindMode);
		d.p_tap(440,40);
		// After this toggle the music channel state is 0, while 1 means playing; job22 also sees 2
		// while the activity is paused.
		d.p_tap(100,380);
		assertEquals(0,bb_audio.g_MusicState());
		d.p_tap(100,500);
		assertEquals(0,Files.readAllBytes(extra().toPath())[0]);
		d=GameDriver.m_start();
		assertEquals(0,bb_audio.g_MusicState());
		assertEquals(0,c_Resources.m_ColorBlindMode);
		d.p_tap(440,40);
		d.p_tap(100,380);
		GameDriver.m_start();
		assertEquals(1,bb_audio.g_MusicState());
	}
	@Test
	public void job04Difficulty()
	{
		GameDriver d=GameDriver.m_start();
		d.p_tap(240,635);
		assertTrue(d.p_screen() instanceof c_GameModeScreen);
		d.p_back();
		assertTrue(d.p_screen() instanceof c_FlagScreen);
		// For each difficulty index the row holds the starting budget, then the popularity that
		// each of the four factions starts with.
		int[][] t_level={{2000,10},{1000,7},{500,3}};
		for(int i=0;i<3;i++){
			c_GameScreen g=d.p_newGame(i);
			assertSame(g,d.p_screen());
			assertEquals(0,g.m_state);
			assertEquals(t_level[i][0],c_President.m_getPresident().p_getBudget());
			for(int f=0;f<4;f++){
				assertEquals(t_level[i][1],g.m_factions[f].m_popularity);
			}
			d.p_back();
			assertTrue(d.p_screen() instanceof c_FlagScreen);
		}
	}
	@Test
	public void job22BackCloseSuspend()
	{
		GameDriver d=new GameDriver();
		// Built by hand rather than through m_start, so the controller is kept for pause() and
		// resume().
		ActivityController<PresidentGame> c=Robolectric.buildActivity(PresidentGame.class).setup();
		d.m_activity=c.get();
		d.p_idle(500);
		d.p_tap(440,40);
		c_IGScreen o=d.p_screen();
		// Back on the pause screen leaves that screen showing.
		d.p_back();
		assertSame(o,d.p_screen());
		d.p_tap(240,635);
		c.pause();
		assertEquals(2,bb_audio.g_MusicState());
		c.resume();
		assertEquals(1,bb_audio.g_MusicState());
		c_GameScreen g=d.p_newGame(1);
		d.p_tap(94,440);
		assertEquals(3,g.m_state);
		d.p_back();
		assertEquals(3,g.m_state);
		assertSame(g,d.p_screen());
		assertFalse(d.m_activity.isFinishing());
		// Key-down 432 is sent straight to the delegate, bypassing OnBack, which only sends 416.
		BBGame.Game()._delegate.KeyEvent(1,432);
		assertTrue(d.m_activity.isFinishing());
	}
	@Test
	public void configLineFallbacks()
	{
		// A line with only three fields falls back to language 0 and volume 10.
		state("0,0,1");
		GameDriver.m_start();
		assertEquals(0,c_Config.m_language);
		assertEquals(10f,c_Config.m_audioVol,0);
		state("1,1,1,7");
		GameDriver.m_start();
		assertEquals("START",c_Texts.m_messages[1]);
		assertEquals("Build new schools",c_Resources.m_orders.p_Get2(0).m_name);
	}
}
