/*
 * Shows a newspaper overlay for one news item, then applies that item's game effects. p_show moves
 * m_state from 0 to 1, and each p_update call advances it: 1 flashes the title and slides the
 * paper up, 2 waits for the OK button, and 3 slides the paper down and fades out. After 3 the
 * state returns to 0, p_executeOrder runs and the game is saved. p_draw renders from the current
 * fields and does nothing in state 0. m_news must be set before p_show, since p_draw reads it
 * whenever the overlay is visible.
 */
package com.selratec.president;

class c_Newspaper extends Object
{
	/**
	 * 0 hidden, 1 sliding in, 2 waiting for OK, 3 sliding out and fading; only p_update moves it
	 * along 1, 2, 3, 0.
	 */
	int m_state;
	float m_paperX;
	float m_paperY;
	/**
	 * Opacity of the title lines and waves; it rises and falls by 0.1 per frame, m_flashDir is +1
	 * or -1, and m_flashCount counts how often it reached 1.
	 */
	float m_flashAlpha;
	int m_flashCount;
	int m_flashDir;
	/**
	 * Darkening behind the paper, 0 to 1, drawn at 80% of this value.
	 */
	float m_fadeAlpha;
	/**
	 * Year, month (1 to 12) and day in that order, read once at construction.
	 */
	int[] m_date;
	int m_diaSemana;
	c_Button m_btnOk;
	c_IGImage m_imgNewspaper;
	c_IGImage m_imgWaves;
	c_IGFont m_fntHeadline;
	c_IGFont m_fntNewsData;
	/**
	 * Static tables shared by every instance; the two name tables are refilled from the current
	 * messages on each construction.
	 */
	static int[] m___MonthsInDays;
	static String[] m_strDayofWeek;
	static String[] m_strMonth;
	String m_strHeadline;
	c_News m_news;
	public c_Newspaper()
	{
		m_state=0;
		m_paperX=0.0f;
		m_paperY=0.0f;
		m_flashAlpha=0.0f;
		m_flashCount=0;
		m_flashDir=0;
		m_fadeAlpha=0.0f;
		m_date=bb_std_lang.emptyIntArray;
		m_diaSemana=0;
		m_btnOk=null;
		m_imgNewspaper=null;
		m_imgWaves=null;
		m_fntHeadline=null;
		m_fntNewsData=null;
		m_strHeadline="";
		m_news=null;
	}
	// Day count from a reference in 1700; January and February count toward the previous year for leap days.
	public static int m_daysFromDate(int t_y,int t_m,int t_d){
		int t_t=0;
		if(t_m<=2){
			t_t=1;
		}
		int t_years=t_y-1700;
		int t_leapYears=t_years-t_t;
		// Example: for 1 January 2000, years is 300 and leapYears 299, so 299/4 = 74, 299/100 = 2
		// and (2000-1600-1)/400 = 0; 2000's own leap day is not counted yet, while for 1 March the
		// last term becomes 1.
		return t_years*365+5+t_leapYears/4-t_leapYears/100+(t_y-1600-t_t)/400+m___MonthsInDays[t_m-1]+t_d-1;
	}
	/**
	 * The result is 0 to 6 and indexes m_strDayofWeek directly.
	 */
	public static int m_DayOfWeek(int t_y,int t_m,int t_d){
		return m_daysFromDate(t_y,t_m,t_d)%7;
	}
	/**
	 * Resets the animation to hidden with the paper off-screen at y 800, and builds the OK button,
	 * whose y here is provisional because p_draw moves it every frame in state 2.
	 */
	public final c_Newspaper m_Newspaper_new(){
		m_state=0;
		m_paperX=20.0f;
		m_paperY=800.0f;
		m_flashAlpha=0.0f;
		m_flashCount=0;
		m_flashDir=1;
		m_fadeAlpha=0.0f;
		// Month names come from messages 20..31 and weekday names from 32..38, so those indices
		// must stay in that order.
		for(int t_i=0;t_i<=11;t_i=t_i+1){
			m_strMonth[t_i]=c_Texts.m_messages[t_i+20];
		}
		for(int t_i2=0;t_i2<=6;t_i2=t_i2+1){
			m_strDayofWeek[t_i2]=c_Texts.m_messages[t_i2+32];
		}
		int[] t_dateQ=bb_app.g_GetDate2();
		m_date=t_dateQ;
		m_diaSemana=m_DayOfWeek(t_dateQ[0],t_dateQ[1],t_dateQ[2]);
		m_btnOk=(new c_Button().m_Button_new("ok",240.0f,m_paperY+445.0f,128,46,null,c_Texts.m_messages[8]));
		m_btnOk.p_setFont(c_Resources.m_font);
		m_btnOk.p_setColor(189,135,44);
		return this;
	}
	public final int p_load2(){
		m_imgNewspaper=c_IGGraph.m_loadImage("newspaper.png",0);
		m_imgWaves=c_IGGraph.m_loadImage("waves.png",0);
		m_fntHeadline=c_IGGraph.m_loadFont("headline");
		m_fntNewsData=c_IGGraph.m_loadFont("newsdate");
		return 0;
	}
	public final int p_draw(){
		if(m_state==0){
			return 0;
		}
		c_IGGraph.m_setColor(0,0,0);
		// The background dims up to 80% black as m_fadeAlpha rises.
		c_IGGraph.m_setAlpha(m_fadeAlpha*0.8f);
		c_IGGraph.m_drawRect(-2.0f,-2.0f,484.0f,804.0f);
		c_IGGraph.m_setAlpha(1.0f);
		c_IGGraph.m_setColor(255,255,255);
		c_IGGraph.m_drawImage(m_imgNewspaper,(int)(m_paperX),(int)(m_paperY),0);
		c_IGGraph.m_setAlpha(m_flashAlpha);
		c_IGGraph.m_setColor(242,242,242);
		c_IGGraph.m_setFont(c_Resources.m_font36);
		c_IGGraph.m_centerText(c_Texts.m_messages[39],48.0f,0.0f);
		c_IGGraph.m_centerText(c_Texts.m_messages[40],88.0f,0.0f);
		c_IGGraph.m_setColor(255,255,255);
		c_IGGraph.m_drawImage(m_imgWaves,50,48,0);
		// A negative x scale mirrors the second waves image; the scale is reset right after so
		// that later drawing is not flipped.
		c_IGGraph.m_setScale(-1.0f,1.0f);
		c_IGGraph.m_drawImage(m_imgWaves,430,48,0);
		c_IGGraph.m_setScale(1.0f,1.0f);
		c_IGGraph.m_setAlpha(1.0f);
		c_IGGraph.m_setColor(0,0,0);
		c_IGGraph.m_setFont(m_fntNewsData);
		c_IGGraph.m_setScale(0.8f,0.8f);
		c_IGGraph.m_drawText(c_Texts.m_messages[41],m_paperX+48.0f,m_paperY+80.0f,0.0f);
		// Language 1 writes "day, N de Month"; every other language writes "day, Month N".
		if(c_Config.m_language==1){
			c_IGGraph.m_centerText(m_strDayofWeek[m_diaSemana]+", "+String.valueOf(m_date[2])+" de "+m_strMonth[m_date[1]-1],m_paperY+80.0f,0.0f);
		}else{
			c_IGGraph.m_centerText(m_strDayofWeek[m_diaSemana]+", "+m_strMonth[m_date[1]-1]+" "+String.valueOf(m_date[2]),m_paperY+80.0f,0.0f);
		}
		c_IGGraph.m_drawText(String.valueOf(m_date[0]),m_paperX+388.0f,m_paperY+80.0f,0.0f);
		c_IGGraph.m_setScale(1.0f,1.0f);
		c_IGGraph.m_setFont(m_fntHeadline);
		// A headline 400 pixels or wider wraps onto more lines, so it starts 20 higher (offset 86
		// instead of 106).
		if(c_IGGraph.m_textWidth(m_strHeadline)>=400){
			bb_iggraph.g_drawWrappedText((int)(m_paperX+25.0f),(int)(m_paperY+86.0f),400,m_strHeadline,1.0f,1,0);
		}else{
			bb_iggraph.g_drawWrappedText((int)(m_paperX+25.0f),(int)(m_paperY+106.0f),400,m_strHeadline,1.0f,1,0);
		}
		c_IGGraph.m_setFont(c_Resources.m_font);
		if(m_news.m_description.length()>0){
			c_IGGraph.m_setColor(242,242,242);
			bb_iggraph.g_drawWrappedText(10,(int)(m_paperY+350.0f),460,m_news.m_description,1.0f,1,0);
		}
		c_IGGraph.m_setColor(255,255,255);
		if(m_state==2){
			// The button follows the paper; in state 2 the paper rests at 182, which puts the
			// button at 672.
			m_btnOk.p_setPos2(240.0f,m_paperY+490.0f);
			m_btnOk.p_draw();
		}
		return 0;
	}
	/**
	 * Applies m_news once and then discards it. The arrow list is cleared first, then each effect
	 * is popped and applied, followed by cost, monthly cost and power. A cost or monthly cost of
	 * 9999 is skipped, and so is a power of 0.
	 */
	public final int p_executeOrder(){
		c_Arrow.m_list.p_Clear();
		c_GameScreen t_gameScreen=c_GameScreen.m_getGameScreen();
		c_President t_president=c_President.m_getPresident();
		if(m_news!=null){
			if(m_news.m_effects!=null){
				while(m_news.m_effects.p_Length2()>0){
					c_Effect t_ef=m_news.m_effects.p_Pop();
					if(t_ef!=null){
						t_gameScreen.p_applyEffect(t_ef,0);
					}
				}
			}
			if(m_news.m_cost!=9999){
				t_president.p_addCost(m_news.m_cost);
			}
			if(m_news.m_monthlyCost!=9999){
				t_president.p_addMonthlyCost(m_news.m_monthlyCost);
			}
			if(m_news.m_presPower!=0){
				if(t_president!=null){
					t_president.p_addPower(m_news.m_presPower);
				}
			}
			if(m_news.m_effects!=null){
				m_news.m_effects.p_Clear();
				m_news.m_effects=null;
			}
		}
		m_news=null;
		return 0;
	}
	public final int p_update(){
		if(m_state!=0){
			if(m_state==1){
				// The background darkens by 0.15 per frame from the first frame, but the paper
				// stays put until three flashes are done.
				m_fadeAlpha+=0.15f;
				if(m_fadeAlpha>=1.0f){
					m_fadeAlpha=1.0f;
				}
				if(m_flashCount>=3){
					// Eases 20% of the remaining distance each frame: from 800, the first step
					// gives 800+(182-800)*0.2 = 676.4. It snaps to 182 once within 0.9.
					m_paperY+=(182.0f-m_paperY)*0.2f;
					if(m_paperY<=182.9f){
						m_paperY=182.0f;
						m_state=2;
						m_fadeAlpha=1.0f;
					}
				}
			}else{
				if(m_state==2){
					if(bb_input.g_MouseHit(0)!=0){
						if(m_btnOk.p_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)))!=0){
							m_state=3;
						}
					}
				}else{
					if(m_state==3){
						// Eases 25% of the way toward 800 each frame; after the snap, y stays at
						// 800, so later frames go straight to the fade.
						m_paperY+=(800.0f-m_paperY)*0.25f;
						if(m_paperY>=799.1f){
							m_paperY=800.0f;
							m_fadeAlpha-=0.15f;
							if(m_fadeAlpha<=0.0f){
								m_fadeAlpha=0.0f;
							}
							m_flashAlpha-=0.1f;
							if(m_flashAlpha<=0.0f){
								m_flashAlpha=0.0f;
							}
							// The news is applied and the game saved only after both fades reach
							// 0, so the effects take hold once the overlay is gone.
							if(m_fadeAlpha<=0.0f && m_flashAlpha<=0.0f){
								m_state=0;
								p_executeOrder();
								bb_.g_SaveGame(0);
							}
						}
					}
				}
			}
		}
		// In states 1 and 2 the alpha bounces between 0 and 1 in steps of 0.1; each arrival at 1
		// counts once, and after three it is held at 1.
		if(m_state==1 || m_state==2){
			if(m_flashCount<3){
				m_flashAlpha+=(float)(m_flashDir)*0.1f;
				if(m_flashAlpha>=1.0f){
					m_flashAlpha=1.0f;
					m_flashDir=m_flashDir*-1;
					m_flashCount=m_flashCount+1;
				}
				if(m_flashAlpha<=0.0f){
					m_flashAlpha=0.0f;
					m_flashDir*=-1;
				}
			}else{
				m_flashAlpha=1.0f;
			}
		}
		return 0;
	}
	public final int p_visible(){
		if(m_state==0){
			return 0;
		}
		return 1;
	}
	public final int p_setHeadline(String t_txt){
		m_strHeadline=t_txt;
		return 0;
	}
	/**
	 * Starts only from the hidden state, so calls made while the paper is shown are ignored; it
	 * resets the animation and plays the news sound.
	 */
	public final int p_show(){
		if(m_state==0){
			m_paperX=20.0f;
			m_paperY=800.0f;
			m_flashAlpha=0.0f;
			m_flashCount=0;
			m_flashDir=1;
			m_fadeAlpha=0.0f;
			m_state=1;
			c_IGAudio.m_play(c_Resources.m_sndNews,-1,0,1.0f);
		}
		return 0;
	}
}
