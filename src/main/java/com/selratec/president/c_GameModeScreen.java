/*
 * Shows a difficulty picker with three horizontal bands and a start button. OnUpdate tests a tap
 * against the start button first and then against the bands. It stores the choice in a static
 * field, so the choice outlives this screen instance. Pressing start builds the shared c_President
 * and switches to the game screen at the chosen level. OnRender highlights the chosen band and
 * dims the other bands' text and lines to 0.7 alpha, and both methods subtract the same static
 * offsets so hit areas and drawn rows stay aligned.
 */
package com.selratec.president;

// *******************************************************************
// ************************** Game Mode Screen ***********************
// *******************************************************************
class c_GameModeScreen extends c_IGScreen
{
	/**
	 * Static, so the last selection survives leaving and re-entering this screen. The values 0, 1
	 * and 2 select the top, middle and bottom band.
	 */
	static int m_difficulty;
	c_Button m_btnStart = null;
	
	/**
	 * m_offset shifts the bands and the start button upward, while m_offset2 shifts only the
	 * header strip and title.
	 */
	static float m_offset, m_offset2;
	
	public final c_GameModeScreen m_GameModeScreen_new()
	{
		super.m_IGScreen_new();
		
		// Set the font for use:
		c_IGGraph.m_setFont(c_Resources.m_font);
		
		//Create and init the start button:
		m_btnStart=new c_Button().m_Button_new("start",240,660-m_offset,350,60,null,c_Texts.m_messages[1]);
		m_btnStart.p_setColor(0, 200,0); // green
		m_btnStart.p_setColor2(0, 128,0); // dark green
		m_btnStart.p_setFont(c_Resources.m_font);
		
		return this;
	}
	public final int p_OnUpdate()
	{
		// Update Button logic:
		m_btnStart.p_update();
		
		//Handle input:
		if (bb_input.g_MouseHit(0) !=0)
		{
			// Click on start button?
			if (m_btnStart.p_click((int)bb_autofit.g_VMouseX(true), (int)bb_autofit.g_VMouseY(true)) !=0)
			{
				// The start button is tested before the bands, so a tap on it never changes the
				// level. The current level is passed to both the new c_President and c_GameScreen.
				c_IGAudio.m_play(c_Button.m_sound, -1, 0, 1);
				
				// Start game:
				c_Resources.m_president = new c_President().m_President_new(m_difficulty);
				c_ScreenManager.m_setScreen(new c_GameScreen().m_GameScreen_new(m_difficulty), true);
			}
			// Click on a difficulty level?
			else
			{
				// Each band is 150 units tall with 10-unit gaps. With m_offset 0, a tap at y 200
				// selects level 0, while a tap at y 295 falls in the gap and changes nothing. The
				// first band excludes its lower edge (below 290), while the other two include
				// theirs.
				if (bb_autofit.g_VMouseY(true)>=140-m_offset && bb_autofit.g_VMouseY(true)<290-m_offset)
				{
					m_difficulty=0;
					c_IGAudio.m_play(c_Resources.m_sndSelect, -1, 0, 1);
				}
				else
				if (bb_autofit.g_VMouseY(true)>=300-m_offset && bb_autofit.g_VMouseY(true)<=450-m_offset)
				{
					m_difficulty=1;
					c_IGAudio.m_play(c_Resources.m_sndSelect, -1, 0, 1);
				}
				else
				if (bb_autofit.g_VMouseY(true)>=460-m_offset && bb_autofit.g_VMouseY(true)<=610-m_offset)
				{
					m_difficulty=2;
					c_IGAudio.m_play(c_Resources.m_sndSelect, -1, 0, 1);
				}
			}
		}
		
		return 0;
	}
	public final int p_OnRender()
	{
		// Render background:
		c_IGGraph.m_setColor(0, 0, 0);
		// Fills 2 units past each edge before anything else is drawn.
		c_IGGraph.m_drawRect(-2, -2, 484, 804);
		
		// Render header strip:
		c_IGGraph.m_setColor(189, 135, 44);
		c_IGGraph.m_drawRect(-2, 55-m_offset2, 484, 30);
		
		//Render title:
		c_IGGraph.m_setColor(255, 255, 255);
		c_IGGraph.m_setFont(c_Resources.m_font);
		c_IGGraph.m_centerText(c_Texts.m_messages[205], 50 - m_offset2, 0);
		
		// Render selected background:
		c_IGGraph.m_setColor(0, 0, 128);
		// The highlight rectangles use the same tops (140, 300, 460) and the same 150 height as
		// the hit bands in OnUpdate, so changing one set needs the other changed too.
		if (m_difficulty==0)
		{
			c_IGGraph.m_drawRect(0, 140-m_offset, 484, 150);
		}
		else	
		if (m_difficulty==1)
		{
			c_IGGraph.m_drawRect(0, 300-m_offset, 484, 150);
		}
		else	
		if (m_difficulty==2)
		{
			c_IGGraph.m_drawRect(0, 460-m_offset, 484, 150);
		}
		
		// Render difficulty labels:
		c_IGGraph.m_setFont(c_Resources.m_font36);
		
		c_IGGraph.m_setColor(0, 200, 0);
		// The label, underline and description of each level repeat the same test: full alpha for
		// the chosen level and 0.7 for the others.
		if (m_difficulty==0)
		{
			c_IGGraph.m_setAlpha(1);	
		}
		else
		{
			c_IGGraph.m_setAlpha(0.7f);	
		}
		c_IGGraph.m_drawText(c_Texts.m_messages[206], 10, 140-m_offset, 0);
			
		c_IGGraph.m_setColor(255, 255, 128);
		if (m_difficulty==1)
		{
			c_IGGraph.m_setAlpha(1);	
		}
		else
		{
			c_IGGraph.m_setAlpha(0.7f);	
		}
		c_IGGraph.m_drawText(c_Texts.m_messages[207], 10, 300-m_offset, 0);
			
		c_IGGraph.m_setColor(200, 0, 0);
		if (m_difficulty==2)
		{
			c_IGGraph.m_setAlpha(1);	
		}
		else
		{
			c_IGGraph.m_setAlpha(0.7f);	
		}
		c_IGGraph.m_drawText(c_Texts.m_messages[208], 10, 460-m_offset, 0);
			
		// Render underlines:
		c_IGGraph.m_setColor(128, 128, 128);
		if (m_difficulty==0)
		{
			c_IGGraph.m_setAlpha(1);	
		}
		else
		{
			c_IGGraph.m_setAlpha(0.7f);	
		}
		c_IGGraph.m_drawRect(10, 190-m_offset, 480, 2);
		
		if (m_difficulty==1)
		{
			c_IGGraph.m_setAlpha(1);	
		}
		else
		{
			c_IGGraph.m_setAlpha(0.7f);	
		}
		c_IGGraph.m_drawRect(10, 350-m_offset, 480, 2);
		
		if (m_difficulty==2)
		{
			c_IGGraph.m_setAlpha(1);	
		}
		else
		{
			c_IGGraph.m_setAlpha(0.7f);	
		}
		c_IGGraph.m_drawRect(10, 510-m_offset, 480, 2);
		
		// Render information texts:
		c_IGGraph.m_setColor(255, 255, 255);
		c_IGGraph.m_setFont(c_Resources.m_font);
		
		if (m_difficulty==0)
		{
			c_IGGraph.m_setAlpha(1);	
		}
		else
		{
			c_IGGraph.m_setAlpha(0.7f);	
		}
		c_IGGraph.m_drawText(c_Texts.m_messages[209], 10, 195-m_offset, 0);
		c_IGGraph.m_drawText(c_Texts.m_messages[210], 10, 220-m_offset, 0);
				
		if (m_difficulty==1)
		{
			c_IGGraph.m_setAlpha(1);	
		}
		else
		{
			c_IGGraph.m_setAlpha(0.7f);	
		}
		c_IGGraph.m_drawText(c_Texts.m_messages[211], 10, 355-m_offset, 0);
		c_IGGraph.m_drawText(c_Texts.m_messages[212], 10, 380-m_offset, 0);
			
		if (m_difficulty==2)
		{	
			c_IGGraph.m_setAlpha(1);	
		}
		else
		{
			c_IGGraph.m_setAlpha(0.7f);	
		}
		c_IGGraph.m_drawText(c_Texts.m_messages[213], 10, 515-m_offset, 0);
		c_IGGraph.m_drawText(c_Texts.m_messages[214], 10, 540-m_offset, 0);
		
		// Alpha and color are reset so the start button draws fully opaque, whatever dimming the
		// last row applied.
		c_IGGraph.m_setAlpha(1);	
		c_IGGraph.m_setColor(255, 255, 255);
		
		// Render buttons:
		m_btnStart.p_draw();
	
		return 0;
	}
		public final int p_OnBack()
	{
		// Go to previous screen:
		bb_.g_hideAd();
		// Hides the ad before switching back to the flag screen, then starts a 0.125 fade-out.
		c_ScreenManager.m_setScreen(new c_FlagScreen().m_FlagScreen_new(), true);
		c_ScreenManager.m_fadeOut(0.125f);
		
		
		return 0;
	}
}
