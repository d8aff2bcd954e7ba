/*
 * Runs the victory overlay as static state. m_start resets the panel below the screen and plays
 * the victory sound. m_update slides the panel in and then handles taps. m_draw paints the panel
 * with the month, the budget and the average popularity. m_start must run first because it builds
 * m_btnOk.
 */
package com.selratec.president;

/**
 * End of a full term: 1 slides the panel in, 2 waits for the share icons or OK, which leads to the
 * flag screen.
 */
class c_Victory{
	static int m_state;
	static float m_y;
	static float m_fadeAlpha;
	static c_Button m_btnOk;
	public static int m_start(){
		m_state=1;
		m_y=800.0f;
		m_fadeAlpha=0.0f;
		// OK sits at x 340; its y is recomputed from m_y on every update.
		m_btnOk=(new c_Button()).m_Button_new("ok",340.0f,m_y+445.0f,128,46,null,c_Texts.m_messages[8]);
		m_btnOk.p_setFont(c_Resources.m_font);
		m_btnOk.p_setColor(189,135,44);
		c_IGAudio.m_play(c_Resources.m_sndVictory,-1,0,1.0f);
		return 0;
	}
	public static int m_draw(){
		c_IGGraph.m_setColor(0,0,0);
		c_IGGraph.m_setAlpha(m_fadeAlpha*0.8f);
		c_IGGraph.m_drawRect(-2.0f,-2.0f,484.0f,804.0f);
		c_IGGraph.m_setAlpha(1.0f);
		c_IGGraph.m_setColor(0,104,55);
		c_IGGraph.m_drawRect(-2.0f,m_y,484.0f,465.0f);
		c_IGGraph.m_setColor(0,60,30);
		c_IGGraph.m_drawRect(-2.0f,m_y+394.0f,484.0f,116.0f);
		c_IGGraph.m_setColor(255,255,255);
		c_Resources.m_imgEndings.p_drawImage("VICTORY.PNG",10.0f,m_y+200.0f,0);
		c_IGGraph.m_setFont(c_Resources.m_font36);
		c_IGGraph.m_setColor(252,238,33);
		c_IGGraph.m_centerText(c_Texts.m_messages[135],m_y+20.0f,0.0f);
		c_IGGraph.m_setFont(c_Resources.m_font);
		c_IGGraph.m_setColor(255,255,255);
		bb_iggraph.g_drawWrappedText(60,(int)(m_y+70.0f),350,c_Texts.m_messages[136],1.1f,0,0);
		c_GameScreen t_gs=c_GameScreen.m_getGameScreen();
		int t_averagePop=0;
		// Averages factions 0 to 3 only, using integer division: 55, 60, 61 and 70 sum to 246 and
		// give 61.
		for(int t_i=0;t_i<=3;t_i=t_i+1){
			t_averagePop+=t_gs.m_factions[t_i].p_getPopularity();
		}
		t_averagePop/=4;
		c_IGGraph.m_setColor(242,242,242);
		// The ##000,255,255 tag colours the value after the label, while the label itself keeps
		// the colour set just before the call.
		bb_.g_drawWrappedTextColor(180.0f,m_y+260.0f,300,c_Texts.m_messages[89]+" ##000,255,255"+String.valueOf(c_President.m_getPresident().p_getMonth()),1.1f,1);
		c_IGGraph.m_setColor(242,242,242);
		bb_.g_drawWrappedTextColor(180.0f,m_y+292.0f,290,c_Texts.m_messages[90]+" ##000,255,255$"+c_MainHeader.m_formatBudget(c_President.m_getPresident().p_getBudget(),0),1.1f,1);
		c_IGGraph.m_setColor(242,242,242);
		// "0@" is appended to the average, so 61 is drawn as 610@.
		bb_.g_drawWrappedTextColor(180.0f,m_y+324.0f,290,c_Texts.m_messages[91]+" ##000,255,255"+String.valueOf(t_averagePop)+"0@",1.1f,1);
		c_IGGraph.m_setColor(255,255,255);
		m_btnOk.p_draw();
		// The share icons appear only after the slide has finished.
		if(m_state==2){
			c_SocialIcons.m_draw();
		}
		return 0;
	}
	public static int m_update(){
		m_btnOk.p_setPos2(m_btnOk.m_x,m_y+445.0f);
		m_btnOk.p_update();
		if(m_state==1){
			m_fadeAlpha+=0.15f;
			if(m_fadeAlpha>=1.0f){
				m_fadeAlpha=1.0f;
			}
			m_y+=(135.0f-m_y)*0.25f;
			// Snaps once y is within half a pixel of 135; state 2 also waits for the fade to reach
			// 1.
			if(m_y<=135.5f){
				m_y=135.0f;
				if(m_fadeAlpha==1.0f){
					m_state=2;
				}
			}
		}else{
			if(m_state==2){
				// A share posts the average popularity; OK returns to the flag screen.
				if(bb_input.g_MouseHit(0)!=0){
					// The icons are tested before OK with the same tap position, so a tap on an
					// icon still goes through the OK test in the same update.
					c_SocialIcons.m_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)),1);
					if(m_btnOk.p_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)))!=0){
						c_ScreenManager.m_setScreen((new c_FlagScreen()).m_FlagScreen_new(),true);
					}
				}
			}
		}
		return 0;
	}
}
