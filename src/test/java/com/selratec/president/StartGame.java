package com.selratec.president;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches the game under Robolectric, lets three seconds of game
 * time run and saves what the screen shows to target/screen.png. The game's log goes to standard
 * output.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers="w480dp-h800dp")
public class StartGame
{
	@Test
	public void start() throws Exception
	{
		PresidentGame t_activity=Robolectric.buildActivity(PresidentGame.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		View t_view=t_activity.m__game.GetGameView();
		Bitmap t_screen=Bitmap.createBitmap(t_view.getWidth(),t_view.getHeight(),Bitmap.Config.ARGB_8888);
		t_view.draw(new Canvas(t_screen));
		try(FileOutputStream t_out=new FileOutputStream("target/screen.png")){
			t_screen.compress(Bitmap.CompressFormat.PNG,100,t_out);
		}
	}
}
