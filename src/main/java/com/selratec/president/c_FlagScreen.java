/*
 * Runs the title screen: OnLoad loads the flag, background, logo atlas, optional music and the
 * start button; OnUpdate advances timers and handles taps; OnRender draws a spinning background, a
 * waving flag on a tilted pole, the logo and texts. Update and render share state both ways:
 * update moves m_wave, m_wind and the banner scale that render reads, and render computes
 * m_logoPos and m_logoSize that update uses for the logo hit test. OnLoad calls p_unload first, so
 * images from an earlier load are discarded before new ones are loaded.
 */
package com.selratec.president;

class c_FlagScreen extends c_IGScreen{
	/**
	 * Phase in degrees, advanced by m_wind on each timed step; every flag column adds its own
	 * offset to it.
	 */
	float m_wave;
	float m_rot;
	float m_wind;
	/**
	 * Target that m_wind eases toward; a new one is drawn every two seconds.
	 */
	float m_nextWind;
	float m_RiBScale;
	float m_RiBDir;
	/**
	 * 1 only when p_reload found the current date inside the banner window.
	 */
	int m_RiBEnabled;
	int m_curLogo;
	int m_timer;
	int m_windTimer;
	c_Button m_btnStart;
	c_IGImage m_imgRiB;
	c_IGImage m_imgFlag;
	c_IGImage m_imgBack;
	c_ImageAtlas m_atlas;
	int m_flagX;
	int m_flagY;
	int m_logoSize;
	int m_logoPos;
	float m_amplitude;
	float m_speed;
	public c_FlagScreen(){
		m_wave=.0f;
		m_rot=.0f;
		m_wind=.0f;
		m_nextWind=.0f;
		m_RiBScale=.0f;
		m_RiBDir=.0f;
		m_RiBEnabled=0;
		m_curLogo=0;
		m_timer=0;
		m_windTimer=0;
		m_btnStart=null;
		m_imgRiB=null;
		m_imgFlag=null;
		m_imgBack=null;
		m_atlas=null;
		m_flagX=0;
		m_flagY=0;
		m_logoSize=0;
		m_logoPos=0;
		m_amplitude=.0f;
		m_speed=.0f;
	}
	/**
	 * Wind starts at 5, the bottom of the 5 to 8 range drawn later in OnUpdate, and both timers
	 * start now, so the first wave step and wind change are measured from creation.
	 */
	public final c_FlagScreen m_FlagScreen_new(){
		super.m_IGScreen_new();
		m_wave=.0f;
		m_rot=.0f;
		m_wind=5.0f;
		m_nextWind=5.0f;
		m_RiBScale=1.0f;
		m_RiBDir=1.0f;
		m_RiBEnabled=0;
		m_curLogo=0;
		m_timer=bb_app.g_Millisecs();
		m_windTimer=bb_app.g_Millisecs();
		bb_std_lang.print(">>>> FLAG SCREEN INITIALIZED!");
		return this;
	}
	public final int p_reload(){
		// Cleared first so that a reload outside the window hides the banner even if m_imgRiB is
		// still set from an earlier load; OnRender checks both.
		m_RiBEnabled=0;
		int t_dateTime[]=bb_app.g_GetDate2();
		int t_year=t_dateTime[0];
		int t_month=t_dateTime[1];
		int t_day=t_dateTime[2];
		// The RiB banner is only shown from 21 to 24 September 2017
		if(t_day>=21 && t_day<=24 && t_month==9 && t_year==2017){
			m_RiBEnabled=1;
			// Language 1 is the value c_Game sets when the device language is "pt".
			if(c_Config.m_language==1){
				m_imgRiB=c_IGGraph.m_loadImage("rib.png",0);
			}else{
				m_imgRiB=c_IGGraph.m_loadImage("riben.png",0);
			}
			c_IGGraph.m_setImageHandle(m_imgRiB,148,89);
		}
		return 0;
	}
	/**
	 * After this the flag, background, atlas and button are null, so OnRender must not run again
	 * until OnLoad has loaded them.
	 */
	public final int p_unload(){
		c_IGAudio.m_stopMusic();
		if(m_imgFlag!=null){
			m_imgFlag.p_Discard();
		}
		if(m_imgBack!=null){
			m_imgBack.p_Discard();
		}
		if(((m_atlas)!=null)){
			m_atlas.p_Discard();
		}
		m_imgFlag=null;
		m_imgBack=null;
		m_atlas=null;
		if(m_btnStart!=null){
			// The button's image is discarded here because the button object itself is only
			// dropped.
			m_btnStart.m_image.p_Discard();
			m_btnStart.m_image=null;
		}
		m_btnStart=null;
		return 0;
	}
	public final int p_OnLoad(){
		p_unload();
		bb_std_lang.print("LOADING STUFF FROM FLAG SCREEN...");
		// Music is loaded only when the volume is above zero.
		if(c_Config.m_audioVol>0.0f){
			c_IGAudio.m_loadMusic("music/hino_bananistao",0,0);
		}
		m_imgFlag=c_IGGraph.m_loadImage("flag.png",0);
		m_imgBack=c_IGGraph.m_loadImage("back.png",0);
		// The handle is set to 128,128 so that the rotation in OnRender turns the background
		// around that point.
		c_IGGraph.m_setImageHandle(m_imgBack,128,128);
		m_atlas=c_ImageAtlas.m_load("title","title.png");
		p_reload();
		// Centres the flag plus its 20-pixel pole in the 480-wide view; a 256-pixel flag gives
		// (480-276)/2 = 102.
		m_flagX=(int)((float)(480-(m_imgFlag.p_width()+20))/2.0f);
		m_flagY=225;
		c_IGGraph.m_setFont(c_Resources.m_font);
		// Placed 410 below the flag top, at y 635.
		m_btnStart=(new c_Button()).m_Button_new("start",240.0f,(float)(m_flagY+410),350,60,null,c_Texts.m_messages[1]);
		m_btnStart.p_setColor(0,200,0);
		m_btnStart.p_setColor2(0,128,0);
		m_btnStart.p_setFont(c_Resources.m_font);
		bb_std_lang.print("SHOWING AD...");
		bb_.g_showAd();
		bb_std_lang.print("STUFF LOADED!");
		// Set last, once every asset above exists.
		m_loaded=true;
		return 0;
	}
	public final int p_OnRender(){
		c_IGGraph.m_setColor(255,255,255);
		c_IGGraph.m_setFont(c_Resources.m_font);
		c_IGGraph.m_setColor(255,255,255);
		c_IGGraph.m_setScale(2.265625f,2.265625f);
		c_IGGraph.m_setRotation(m_rot);
		c_IGGraph.m_drawImage(m_imgBack,240,m_flagY+100,0);
		c_IGGraph.m_setRotation(0.0f);
		c_IGGraph.m_setScale(1.0f,1.0f);
		c_IGGraph.m_setColor(0,0,0);
		// Black band from the top down to flagY-50, hiding the background above the flag area.
		c_IGGraph.m_drawRect(-2.0f,0.0f,484.0f,(float)(m_flagY-50));
		c_IGGraph.m_setColor(255,255,255);
		String t_file="";
		// Language 1 cycles through four logo files for m_curLogo 0 to 3; other languages have
		// two.
		if(c_Config.m_language==1){
			if(m_curLogo==1){
				t_file="LOGO2.PNG";
			}else{
				if(m_curLogo==2){
					t_file="LOGO3.PNG";
				}else{
					if(m_curLogo==3){
						t_file="LOGO4.PNG";
					}else{
						t_file="LOGO.PNG";
					}
				}
			}
		}else{
			if(m_curLogo==1){
				t_file="LOGO-EN2.PNG";
			}else{
				t_file="LOGO-EN.PNG";
			}
		}
		// Stored for the tap test in OnUpdate; a logo 300 wide gives m_logoPos 90.
		m_logoSize=m_atlas.p_width2(t_file);
		m_logoPos=240-m_logoSize/2;
		m_atlas.p_drawImage(t_file,m_logoPos,30.0f,0);
		m_atlas.p_drawImage("OPTIONS.PNG",400.0f,-6.0f,0);
		c_IGGraph.m_centerText(c_Texts.m_messages[2],m_flagY-90,0.0f);
		// Advanced once per render, so the spin speed follows the frame rate rather than time.
		m_rot-=0.5f;
		// The push and pop limit the 10-degree tilt and shift to the pole and flag.
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Rotate(10.0f);
		bb_graphics.g_Translate(-50.0f,0.0f);
		c_IGGraph.m_setColor(128,0,0);
		// Three overlapping rectangles draw the pole with a dark and a light stripe along its left
		// edge.
		c_IGGraph.m_drawRect((float)(m_flagX),(float)(m_flagY),20.0f,300.0f);
		c_IGGraph.m_setColor(32,0,0);
		c_IGGraph.m_drawRect((float)(m_flagX),(float)(m_flagY),5.0f,300.0f);
		c_IGGraph.m_setColor(200,0,0);
		c_IGGraph.m_drawRect((float)(m_flagX),(float)(m_flagY),3.0f,300.0f);
		c_IGGraph.m_setColor(255,255,255);
		m_amplitude=10.0f;
		m_speed=2.9f;
		float t_startRatio=0.0f;
		// Draws the flag one pixel column at a time; each column's offset is sin(m_wave + i*2.9
		// degrees) times 10 times t_startRatio, which grows by 0.01 per column, so column 0 at the
		// pole stays still and column 100 moves the full 10 pixels.
		for(int t_i=0;t_i<m_imgFlag.p_width();t_i+=1){
			float t_d=(float)(Math.sin(((m_wave+(float)(t_i)*m_speed)*bb_std_lang.D2R)));
			// Shades by wave height: t_d=1 gives (255-127.5)*0.9 = 114, t_d=-1 gives 229.
			int t_color=(int)((255.0f-(float)((int)((t_d+1.0f)*255.0f/2.0f))/2.0f)*0.9f);
			c_IGGraph.m_setColor(t_color,t_color,t_color);
			// Takes a 1-wide, 128-high slice from source column t_i.
			c_IGGraph.m_drawImageArea(m_imgFlag,m_flagX+20+t_i,(int)((float)(m_flagY+10)+t_d*m_amplitude*t_startRatio),t_i,0,1,128,0);
			t_startRatio+=0.01f;
		}
		bb_graphics.g_PopMatrix();
		c_IGGraph.m_setColor(0,0,0);
		// Black fill below the flag area, starting at flagY+250.
		c_IGGraph.m_drawRect(-2.0f,(float)(m_flagY+250),484.0f,(float)(800-m_flagY+250));
		c_IGGraph.m_setColor(255,255,255);
		c_IGGraph.m_setColor(255,255,255);
		c_IGGraph.m_setFont(c_Resources.m_font);
		c_IGGraph.m_centerText(c_Texts.m_messages[3],m_flagY+250,0.0f);
		c_IGGraph.m_centerText(c_Texts.m_messages[4],m_flagY+280,0.0f);
		c_IGGraph.m_centerText(c_Texts.m_messages[5],m_flagY+310,0.0f);
		c_IGGraph.m_centerText("Privacy policy",670.0f,0.0f);
		m_btnStart.p_draw();
		// Drawn only when the image exists and the banner is enabled, scaled by the pulsing
		// m_RiBScale.
		if(m_imgRiB!=null && m_RiBEnabled==1){
			c_IGGraph.m_setScale(m_RiBScale,m_RiBScale);
			c_IGGraph.m_drawImage(m_imgRiB,330,400,0);
			c_IGGraph.m_setScale(1.0f,1.0f);
		}
		return 0;
	}
	public final int p_OnUpdate(){
		m_btnStart.p_update();
		// Wave and banner steps run only after more than 10 ms, so a faster update rate does not
		// speed them up.
		if(bb_app.g_Millisecs()-m_timer>10){
			m_wave+=m_wind;
			m_RiBScale+=0.0075f*m_RiBDir;
			// Direction flips once the scale leaves 0.9 to 1.1; from 1.0 that takes 14 steps
			// (1.105), so it overshoots slightly before turning back.
			if(m_RiBScale>1.1f || m_RiBScale<0.9f){
				m_RiBDir=m_RiBDir*-1.0f;
			}
			m_timer=bb_app.g_Millisecs();
		}
		if(bb_app.g_Millisecs()-m_windTimer>2000){
			// A new wind target between 5 and 8.
			m_nextWind=bb_random.g_Rnd2(5.0f,8.0f);
			m_windTimer=bb_app.g_Millisecs();
		}
		// Each update closes 10% of the gap: wind 5 toward 8 gives 5.3, then 5.57.
		m_wind+=(m_nextWind-m_wind)*0.1f;
		if(bb_input.g_MouseHit(0)!=0){
			// Tap zone under the "Privacy policy" text drawn at y 670; it opens the privacy page.
			if(bb_autofit.g_VMouseY(true)>=670.0f && bb_autofit.g_VMouseY(true)<=720.0f){
				bb_app.g_OpenUrl("http://www.studio.example/privacy.html");
			}
			// Uses the logo bounds from the last render; each tap moves to the next logo and wraps
			// to 0 past index 3 for language 1, or past 1 otherwise.
			if(bb_autofit.g_VMouseY(true)>=30.0f && bb_autofit.g_VMouseY(true)<=106.0f){
				if(bb_autofit.g_VMouseX(true)>=(float)(m_logoPos) && bb_autofit.g_VMouseX(true)<=(float)(m_logoPos+m_logoSize)){
					m_curLogo+=1;
					c_IGAudio.m_play(c_Button.m_sound,-1,0,1.0f);
					if(c_Config.m_language==1){
						if(m_curLogo>3){
							m_curLogo=0;
						}
					}else{
						if(m_curLogo>1){
							m_curLogo=0;
						}
					}
				}
			}
			// Top-right corner where OPTIONS.PNG is drawn at x 400; it opens the pause screen,
			// passing this screen and its atlas.
			if(bb_autofit.g_VMouseY(true)<=75.0f){
				if(bb_autofit.g_VMouseX(true)>=400.0f){
					c_IGAudio.m_play(c_Button.m_sound,-1,0,1.0f);
					c_ScreenManager.m_setScreen((new c_PauseScreen()).m_PauseScreen_new(this,m_atlas),false);
				}
			}
			if(m_btnStart.p_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)))!=0){
				// Seeds the random generator from the clock before the game starts; music stops
				// before the screen switch.
				bb_random.g_Seed=bb_app.g_Millisecs();
				c_Resources.m_loadCommands();
				c_IGAudio.m_stopMusic();
				c_ScreenManager.m_setScreen((new c_GameModeScreen()).m_GameModeScreen_new(),true);
			}
		}
		return 0;
	}
	/**
	 * Back on the title screen exits the app.
	 */
	public final int p_OnBack(){
		bb_app.g_EndApp();
		return 0;
	}
}
