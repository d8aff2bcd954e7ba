package com.selratec.president;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import org.robolectric.Robolectric;

/**
 * Plays the game as a person would: starts the launcher Activity, lets game time pass, taps at
 * virtual 480x800 points (converted to the device's pixels) and presses Back.
 */
class GameDriver
{
	PresidentGame m_activity;
	static GameDriver m_start()
	{
		GameDriver t_d=new GameDriver();
		t_d.m_activity=Robolectric.buildActivity(PresidentGame.class).setup().get();
		t_d.p_idle(500);
		return t_d;
	}
	void p_idle(long t_ms)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(t_ms));
	}
	void p_tap(float t_vx,float t_vy)
	{
		bb_autofit.g_Fit();
		float t_x=bb_autofit.g_offsetX+t_vx*bb_autofit.g_scale;
		float t_y=bb_autofit.g_offsetY+t_vy*bb_autofit.g_scale;
		View t_view=m_activity.m__game.GetGameView();
		long t_now=SystemClock.uptimeMillis();
		t_view.dispatchTouchEvent(MotionEvent.obtain(t_now,t_now,MotionEvent.ACTION_DOWN,t_x,t_y,0));
		p_idle(50);
		t_view.dispatchTouchEvent(MotionEvent.obtain(t_now,t_now+50,MotionEvent.ACTION_UP,t_x,t_y,0));
		p_idle(300);
	}
	void p_back()
	{
		m_activity.onBackPressed();
		p_idle(300);
	}
	c_IGScreen p_screen()
	{
		return c_ScreenManager.m_curScreen;
	}
	c_GameScreen p_game()
	{
		return c_GameScreen.m_getGameScreen();
	}
	/** From the title screen: Start, the difficulty band, Start. */
	c_GameScreen p_newGame(int t_difficulty)
	{
		p_tap(240,635);
		p_tap(240,200+t_difficulty*160);
		p_tap(240,660);
		p_idle(500);
		return p_game();
	}
}
