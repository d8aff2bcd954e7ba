package com.selratec.president;

class bb_{
	public static int g_showAd(){
		bb_admob.shown=true;
		return 0;
	}
	public static int g_hideAd(){
		bb_admob.shown=false;
		return 0;
	}
	/**
	 * One save file: the flag (1 = finished game), the president, then the six factions.
	 */
	public static int g_SaveGame(int t_gameOver){
		c_FileStream t_f=c_FileStream.m_Open("cerberus://internal/savegame.dat","w");
		if(t_f==null){
			return 0;
		}
		try{
			t_f.p_WriteInt(t_gameOver);
			c_President.m_getPresident().p_save(t_f);
			c_GameScreen t_gs=c_GameScreen.m_getGameScreen();
			for(int t_i=0;t_i<=5;t_i=t_i+1){
				t_gs.m_factions[t_i].p_save(t_f);
			}
		}catch(c_StreamError t_err){
			bb_std_lang.print("Erro ao salvar o jogo!");
		}
		t_f.p_Close();
		return 0;
	}
	/**
	 * Non-zero only for a readable save of an unfinished game (flag 0).
	 */
	public static int g_HasSave(){
		c_FileStream t_f=c_FileStream.m_Open("cerberus://internal/savegame.dat","r");
		if(t_f==null){
			return 0;
		}
		int t_flag=1;
		try{
			t_flag=t_f.p_ReadInt();
		}catch(c_StreamError t_err){
		}
		t_f.p_Close();
		if(t_flag==0){
			return 1;
		}
		return 0;
	}
	/**
	 * Loads into the live president and the live game screen's factions; m_state and m_dialog are
	 * left to c_GameScreen.
	 */
	public static int g_LoadGame(){
		c_FileStream t_f=c_FileStream.m_Open("cerberus://internal/savegame.dat","r");
		if(t_f==null){
			return 0;
		}
		c_President t_p=c_President.m_getPresident();
		try{
			if(t_f.p_ReadInt()==0){
				t_p.p_load(t_f);
				c_GameScreen t_gs=c_GameScreen.m_getGameScreen();
				for(int t_i=0;t_i<=5;t_i=t_i+1){
					t_gs.m_factions[t_i].p_load(t_f);
				}
			}
		}catch(c_StreamError t_err){
			bb_std_lang.print("Erro ao carregar o jogo!");
		}
		t_f.p_Close();
		// News that no longer exists (419 outside December) comes back as null.
		c_Stack5 t_news=(new c_Stack5()).m_Stack_new();
		for(int t_i2=0;t_i2<t_p.m_news.p_Length2();t_i2=t_i2+1){
			if(t_p.m_news.p_Get2(t_i2)!=null){
				t_news.p_Push13(t_p.m_news.p_Get2(t_i2));
			}
		}
		t_p.m_news=t_news;
		c_MainHeader.m_reset();
		return 0;
	}
	/**
	 * Left-aligned wrapped text (lines and pitch as bb_iggraph.g_drawWrappedText) where a
	 * "##RRR,GGG,BBB" tag switches the colour from there on; tags are neither drawn nor measured.
	 */
	public static int g_drawWrappedTextColor(float t_x,float t_y,int t_width,String t_text,float t_lineScale,int t_flag){
		String[] t_lines=bb_iggraph.g_WrapLines(t_text,(float)(t_width));
		float t_h=c_IGGraph.m_textHeight(t_text)*t_lineScale*c_IGGraph.m_scaleY;
		for(int t_i=0;t_i<bb_std_lang.length(t_lines);t_i=t_i+1){
			String t_rest=t_lines[t_i];
			float t_lx=t_x;
			int t_tag=t_rest.indexOf("##");
			while(t_tag!=-1 && t_tag+13<=t_rest.length()){
				String t_part=bb_std_lang.slice(t_rest,0,t_tag);
				c_IGGraph.m_drawText(t_part,t_lx,t_y,0.0f);
				t_lx+=c_IGGraph.m_textWidth(t_part)*c_IGGraph.m_scaleX;
				c_IGGraph.m_setColor(Integer.parseInt(bb_std_lang.slice(t_rest,t_tag+2,t_tag+5)),Integer.parseInt(bb_std_lang.slice(t_rest,t_tag+6,t_tag+9)),Integer.parseInt(bb_std_lang.slice(t_rest,t_tag+10,t_tag+13)));
				t_rest=bb_std_lang.slice(t_rest,t_tag+13,t_rest.length());
				t_tag=t_rest.indexOf("##");
			}
			c_IGGraph.m_drawText(t_rest,t_lx,t_y,0.0f);
			t_y+=t_h;
		}
		return 0;
	}
	public static int bbInit(){
		c_Texts.m_supportedLanguages=new String[]{"en","pt"};
		c_Texts.m_messages=bb_std_lang.stringArray(300);
		c_Faction.m_factionNames=bb_std_lang.stringArray(6);
		c_Faction.m_qualifiedFactionNames=bb_std_lang.stringArray(6);
		c_DecisionIcon.m_strName=bb_std_lang.stringArray(6);
		c_Newspaper.m_strMonth=bb_std_lang.stringArray(12);
		c_Newspaper.m_strDayofWeek=bb_std_lang.stringArray(7);
		c_Newspaper.m___MonthsInDays=new int[]{0,31,59,90,120,151,181,212,243,273,304,334};
		c_Stream.m__tmp=(new c_DataBuffer()).m_DataBuffer_new(4,false);
		c_Game.m_UPDATE_RATE=60;
		c_GameModeScreen.m_offset=20.0f;
		c_Facebook.m_varAppID="president";
		c_Facebook.m_varAppLogo="http://www.studio.example/president/icon.png";
		c_Arrow.m_list=(new c_List()).m_List_new();
		return 0;
	}
	public static int bbMain(){
		(new c_Game()).m_Game_new();
		return 0;
	}
}
