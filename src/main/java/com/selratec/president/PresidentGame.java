package com.selratec.president;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher Activity: binds the engine's Android game to this Activity, runs the main module
 * and starts the game loop.
 */
public class PresidentGame extends Activity
{
	BBAndroidGame m__game;
	protected void onCreate(Bundle t_state)
	{
		super.onCreate(t_state);
		m__game=new BBAndroidGame(this);
		setContentView(m__game.GetGameView());
		bb_.bbInit();
		bb_.bbMain();
		m__game.Run();
	}
	protected void onPause()
	{
		super.onPause();
		m__game.OnPause();
	}
	protected void onResume()
	{
		super.onResume();
		m__game.OnResume();
	}
	public void onBackPressed()
	{
		m__game.OnBack();
	}
}
