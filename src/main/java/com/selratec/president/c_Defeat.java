/*
 * A defeat overlay: the panel starts below the screen at y 800 and slides up to 135 while a black
 * backdrop fades in. Once both finish, state 2 accepts clicks on the social icons and on the OK
 * button, which switches to a new flag screen. p_draw shows the cause, the month reached, the
 * budget and the average faction popularity.
 */
package com.selratec.president;

class c_Defeat {
	int m_preso;
	int m_state;
	float m_y;
	float m_fadeAlpha;
	String m_txtCause;
	c_Button m_button;

	c_Defeat() {
		m_preso=0;
		m_state=0;
		m_y=0.0f;
		m_fadeAlpha=0.0f;
		m_txtCause="";
		m_button=null;
	}

	/**
	 * A nonzero m_preso shows the cause text alone; zero adds a message before it and a full stop
	 * after it.
	 */
	public final c_Defeat m_Defeat_new(String t_txtCause,int t_preso) {
		m_preso=t_preso;
		m_state=1;
		m_y=800.0f;
		m_fadeAlpha=0.0f;
		m_txtCause=t_txtCause;
		m_button=(new c_Button()).m_Button_new("ok",340.0f,m_y+445.0f,0+128,0+46,
			null,c_Texts.m_messages[8]);
		m_button.p_setFont(c_Resources.m_font);
		m_button.p_setColor(189,135,44);
		return this;
	}

	public final int p_draw() {
		c_IGGraph.m_setColor(0,0,0);
		c_IGGraph.m_setAlpha(m_fadeAlpha*0.8f);
		c_IGGraph.m_drawRect(-2.0f,-2.0f,484.0f,804.0f);
		c_IGGraph.m_setAlpha(1.0f);
		c_IGGraph.m_setColor(148,23,30);
		c_IGGraph.m_drawRect(-2.0f,m_y,484.0f,465.0f);
		c_IGGraph.m_setColor(92,0,0);
		c_IGGraph.m_drawRect(-2.0f,m_y+394.0f,484.0f,116.0f);
		c_Resources.m_imgEndings.p_drawImage("DEFEAT.PNG",10.0f,m_y+200.0f,0);
		c_IGGraph.m_setFont(c_Resources.m_font36);
		c_IGGraph.m_setColor(252,238,33);
		c_IGGraph.m_drawText(c_Texts.m_messages[96],72.0f,m_y+20.0f,0.0f);
		c_IGGraph.m_setFont(c_Resources.m_font);
		c_IGGraph.m_setColor(255,255,255);
		if(m_preso!=0) {
			bb_iggraph.g_drawWrappedText(60,(int)(m_y+70.0f),350,m_txtCause,1.1f,0,0);
		} else {
			bb_iggraph.g_drawWrappedText(60,(int)(m_y+70.0f),350,c_Texts.m_messages[97]+" "+m_txtCause+".",
				1.1f,0,0);
		}
		c_GameScreen t_gs=c_GameScreen.m_getGameScreen();
		int t_averagePop=0;
		// The integer average of the four factions; the literal 0 appended when drawing shows it
		// ten times larger, so an average of 6 reads 60.
		for(int t_i=0;t_i<=3;t_i=t_i+1) {
			t_averagePop+=t_gs.m_factions[t_i].p_getPopularity();
		}
		t_averagePop/=4;
		c_IGGraph.m_setColor(242,242,242);
		bb_.g_drawWrappedTextColor(180.0f,260.0f+m_y,300,c_Texts.m_messages[89]+
			" ##000,255,255"+String.valueOf(c_President.m_getPresident().p_getMonth()),1.1f,1);
		c_IGGraph.m_setColor(242,242,242);
		bb_.g_drawWrappedTextColor(180.0f,m_y+292.0f,290,c_Texts.m_messages[90]+
			" ##000,255,255$"+c_MainHeader.m_formatBudget(c_President.m_getPresident().p_getBudget(),
			0),1.1f,1);
		c_IGGraph.m_setColor(242,242,242);
		bb_.g_drawWrappedTextColor(180.0f,m_y+324.0f,290,c_Texts.m_messages[91]+" ##000,255,255"+
			String.valueOf(t_averagePop)+"0@",1.1f,1);
		c_IGGraph.m_setColor(255,255,255);
		m_button.p_draw();
		if(m_state==2) {
			c_SocialIcons.m_draw();
		}
		return 0;
	}

	public final int p_update() {
		// The button follows the panel each frame, staying 445 pixels below its top.
		m_button.p_setPos2(m_button.m_x,m_y+445.0f);
		if(m_state==1) {
			m_fadeAlpha+=0.15f;
			if(m_fadeAlpha>=1.0f) {
				m_fadeAlpha=1.0f;
			}
			// Each frame moves a quarter of the remaining distance: from 800 to 633.75, then
			// 509.06, then snaps to 135 within half a pixel.
			m_y+=(135.0f-m_y)*0.25f;
			if(m_y<=135.5f) {
				m_y=135.0f;
				// Alpha is full after seven frames, but the slide needs about twenty-five, so the
				// position decides when state 2 begins.
				if(m_fadeAlpha==1.0f) {
					m_state=2;
				}
			}
		} else {
			if(m_state==2) {
				if(bb_input.g_MouseHit(0)!=0) {
					c_SocialIcons.m_click((int)(bb_autofit.g_VMouseX(true)),
						(int)(bb_autofit.g_VMouseY(true)),0);
					if(m_button.p_click((int)(bb_autofit.g_VMouseX(true)),
						(int)(bb_autofit.g_VMouseY(true)))!=0) {
						c_ScreenManager.m_setScreen((new c_FlagScreen()).m_FlagScreen_new(),true);
					}
				}
			}
		}
		return 0;
	}

	public final c_Defeat m_Defeat_new2() {
		return this;
	}
}
