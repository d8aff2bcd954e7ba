/*
 * Options overlay drawn over the screen that opened it, with rows for language, sound and
 * color-blind mode plus an OK button that returns to that screen. p_OnRender draws the previous
 * screen first and dims it. p_OnUpdate turns a click in a row into a setting change and saves it
 * at once. Color-blind mode is kept as one int in extra.dat.
 */
package com.selratec.president;

class c_PauseScreen extends c_IGScreen
{
	c_IGScreen m_oldScreen;
	c_ImageAtlas m_atlas;
	c_Button m_btnOk;
	public c_PauseScreen()
	{
		m_oldScreen=null;
		m_atlas=null;
		m_btnOk=null;
	}
	/**
	 * If the file cannot be opened, the mode falls back to 0.
	 */
	public static int m_loadExtra(){
		c_FileStream t_fp=c_FileStream.m_Open("cerberus://internal/extra.dat","r");
		if(t_fp!=null){
			c_Resources.m_ColorBlindMode=t_fp.p_ReadInt();
			t_fp.p_Close();
		}else{
			c_Resources.m_ColorBlindMode=0;
		}
		return 0;
	}
	public final int p_OnRender(){
		int t_msgIndex=0;
		m_oldScreen.p_OnRender();
		c_IGGraph.m_setColor(0,0,0);
		c_IGGraph.m_setAlpha(0.8f);
		c_IGGraph.m_drawRect(-2.0f,-2.0f,484.0f,804.0f);
		c_IGGraph.m_setAlpha(1.0f);
		c_IGGraph.m_setColor(255,255,255);
		m_atlas.p_drawImage("OPTIONBG.PNG",-30.0f,215.0f,0);
		m_atlas.p_drawImage("OPTIONBG.PNG",-30.0f,335.0f,0);
		m_atlas.p_drawImage("OPTIONBG.PNG",-30.0f,455.0f,0);
		m_atlas.p_drawImage(String.valueOf(c_Config.m_language)+".PNG",245.0f,252.0f,0);
		c_IGGraph.m_drawText(c_Texts.m_messages[171],40.0f,224.0f,0.0f);
		c_IGGraph.m_drawText(c_Texts.m_messages[172],40.0f,344.0f,0.0f);
		c_IGGraph.m_setScale(0.9f,1.0f);
		c_IGGraph.m_drawText(c_Texts.m_messages[204],40.0f,464.0f,0.0f);
		c_IGGraph.m_setScale(1.0f,1.0f);
		if(c_Config.m_audioVol>0.0f){
			// Right-aligned to x 325 by subtracting the text width.
			c_IGGraph.m_drawText(c_Texts.m_messages[173],325-c_IGGraph.m_textWidth(c_Texts.m_messages[173]),392.0f,0.0f);
		}else{
			c_IGGraph.m_drawText(c_Texts.m_messages[174],325-c_IGGraph.m_textWidth(c_Texts.m_messages[174]),392.0f,0.0f);
		}
		// Mode 0 gives message 7, and mode 1 gives message 6.
		t_msgIndex=1-c_Resources.m_ColorBlindMode+6;
		String t_txt=c_Texts.m_messages[t_msgIndex];
		c_IGGraph.m_drawText(t_txt,325-c_IGGraph.m_textWidth(t_txt),512.0f,0.0f);
		m_btnOk.p_draw();
		return 0;
	}
	public static int m_saveExtra(){
		c_FileStream t_fp=c_FileStream.m_Open("cerberus://internal/extra.dat","w");
		if(t_fp!=null){
			t_fp.p_WriteInt(c_Resources.m_ColorBlindMode);
			t_fp.p_Close();
		}
		return 0;
	}
	public final int p_OnUpdate(){
		m_btnOk.p_update();
		if(bb_input.g_MouseHit(0)!=0){
			// Only clicks at x 350 or less reach the rows: y 224-301 is language, 344-421 is sound
			// and 464-541 is color-blind mode.
			if(bb_autofit.g_VMouseX(true)<=350.0f){
				if(bb_autofit.g_VMouseY(true)>=464.0f && bb_autofit.g_VMouseY(true)<=541.0f){
					c_IGAudio.m_play(c_Button.m_sound,-1,0,1.0f);
					c_Resources.m_ColorBlindMode+=1;
					if(c_Resources.m_ColorBlindMode>1){
						c_Resources.m_ColorBlindMode=0;
					}
					m_saveExtra();
				}
				if(bb_autofit.g_VMouseY(true)>=224.0f && bb_autofit.g_VMouseY(true)<=301.0f){
					c_Config.m_language+=1;
					if(c_Config.m_language>1){
						c_Config.m_language=0;
					}
					c_IGAudio.m_play(c_Button.m_sound,-1,0,1.0f);
					c_Config.m_save();
					c_Texts.m_loadFromConfig();
					// Assumes the previous screen is a c_FlagScreen, whose logo, start text and
					// content are refreshed in the new language.
					bb_std_lang.as(c_FlagScreen.class,m_oldScreen).m_curLogo=0;
					bb_std_lang.as(c_FlagScreen.class,m_oldScreen).m_btnStart.m_text=c_Texts.m_messages[1];
					bb_std_lang.as(c_FlagScreen.class,m_oldScreen).p_reload();
					c_Faction.m_setup();
					c_Resources.m_loadCommands();
				}
				if(bb_autofit.g_VMouseY(true)>=344.0f && bb_autofit.g_VMouseY(true)<=421.0f){
					bb_std_lang.print("Config.audioVol:"+String.valueOf(c_Config.m_audioVol));
					// Any volume above 0.01 mutes and stops the music; otherwise the volume is set
					// to 10.
					if(c_Config.m_audioVol>0.01f){
						c_Config.m_audioVol=0.0f;
						c_IGAudio.m_stopMusic();
					}else{
						c_Config.m_audioVol=10.0f;
					}
					bb_std_lang.print("NEW Config.audioVol:"+String.valueOf(c_Config.m_audioVol));
					c_IGAudio.m_setAudioVol(c_Config.m_audioVol);
					c_IGAudio.m_play(c_Button.m_sound,-1,0,1.0f);
					c_Config.m_save();
				}
			}
			if(m_btnOk.p_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)))!=0){
				c_IGAudio.m_play(c_Button.m_sound,-1,0,1.0f);
				c_ScreenManager.m_setScreen(m_oldScreen,false);
				m_btnOk=null;
			}
		}
		return 0;
	}
	public final c_PauseScreen m_PauseScreen_new(c_IGScreen t_oldScreen,c_ImageAtlas t_atlas){
		super.m_IGScreen_new();
		this.m_oldScreen=t_oldScreen;
		this.m_atlas=t_atlas;
		m_btnOk=(new c_Button().m_Button_new("ok",240.5f,635.0f,128,46,null,c_Texts.m_messages[8]));
		m_btnOk.p_setFont(c_Resources.m_font);
		m_btnOk.p_setColor(189,135,44);
		return this;
	}
	/**
	 * Leaves the previous screen, atlas and button null, although p_OnRender and p_OnUpdate read
	 * all three.
	 */
	public final c_PauseScreen m_PauseScreen_new2(){
		super.m_IGScreen_new();
		return this;
	}
}
