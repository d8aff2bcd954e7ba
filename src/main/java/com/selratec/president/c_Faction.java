/*
 * Holds one faction's popularity, power and revolt counter. It draws an icon tile coloured by
 * popularity band and persists six ints in a fixed order. m_setup fills the static name tables
 * from messages 155-160 and 161-166, so both arrays must already hold six entries. The add methods
 * keep popularity and power within 0 to 10.
 */
package com.selratec.president;

class c_Faction
{
	int m_id = 0;
	int m_popularity = 0;
	int m_power = 0;
	/**
	 * Counts months of low popularity. It is reset once popularity reaches 3.
	 */
	int m_revolt = 0;
	int m_iconX = 0;
	int m_iconY = 0;
	static String[] m_factionNames;
	static String[] m_qualifiedFactionNames;
	public static int m_setup(){
		for(int i=0;i<=5;i=i+1){
			m_factionNames[i]=c_Texts.m_messages[i+155];
			m_qualifiedFactionNames[i]=c_Texts.m_messages[i+161];
		}
		return 0;
	}
	public final c_Faction m_Faction_new(int t_p_id,int t_p_power,int t_p_popularity){
		m_id=t_p_id;
		m_popularity=t_p_popularity;
		m_power=t_p_power;
		m_revolt=0;
		return this;
	}
	public final int p_setPos(int t_x,int t_y){
		m_iconX=t_x;
		m_iconY=t_y;
		return 0;
	}
	public final int p_drawIcon(){
		int t_col=0;
		String t_imgName="";
		// Popularity bands: 0-2 gives index 0, 3-4 gives 1, 5-7 gives 2 and 8-10 gives 3. t_col
		// also picks the face image in colour-blind mode.
		if(m_popularity==0 || m_popularity==1 || m_popularity==2){
			c_IGGraph.m_setColor(237,28,36);
			t_col=0;
		}else{
			if(m_popularity==3 || m_popularity==4){
				c_IGGraph.m_setColor(251,176,59);
				t_col=1;
			}else{
				if(m_popularity==5 || m_popularity==6 || m_popularity==7){
					c_IGGraph.m_setColor(242,242,242);
					t_col=2;
				}else{
					if(m_popularity==8 || m_popularity==9 || m_popularity==10){
						c_IGGraph.m_setColor(163,214,82);
						t_col=3;
					}
				}
			}
		}
		c_IGGraph.m_drawRect(m_iconX,m_iconY,108.0f,108.0f);
		t_imgName="";
		if(m_id==0){
			t_imgName="ARMY.PNG";
		}else{
			if(m_id==1){
				t_imgName="SOCIAL.PNG";
			}else{
				if(m_id==2){
					t_imgName="PEOPLE.PNG";
				}else{
					if(m_id==3){
						t_imgName="POLITICS.PNG";
					}
				}
			}
		}
		// The handle is placed at the image centre, so drawing at offset 54 centres it in the
		// 108-pixel tile.
		c_IGGraph.m_setImageHandle(c_Resources.m_imgMain.m_image,(int)(c_Resources.m_imgMain.p_width2(t_imgName)/2.0f),(int)(c_Resources.m_imgMain.p_height2(t_imgName)/2.0f));
		c_Resources.m_imgMain.p_drawImage(t_imgName,m_iconX+54,m_iconY+54,0);
		c_IGGraph.m_setImageHandle(c_Resources.m_imgMain.m_image,0,0);
		c_IGGraph.m_setColor(242,242,242);
		c_IGGraph.m_setFont(c_Resources.m_font18);
		bb_iggraph.g_drawWrappedText(m_iconX-4,m_iconY+96,120,m_factionNames[m_id],0.8f,1,0);
		if(c_President.m_getPresident().m_spies!=0){
			c_IGGraph.m_setColor(255,255,255);
			// Shown only when the president has spies. A popularity of 7 displays "70@".
			c_IGGraph.m_drawText(String.valueOf(m_popularity)+"0@",m_iconX+1,m_iconY-24,0.0f);
		}
		c_IGGraph.m_setFont(c_Resources.m_font);
		c_IGGraph.m_setColor(255,255,255);
		if(c_Resources.m_ColorBlindMode>0){
			c_IGGraph.m_drawImage(c_Resources.m_imgFaces[t_col],m_iconX+54,m_iconY+103,0);
		}
		return 0;
	}
	/**
	 * Negative stored values are clamped to 0 and written back. There is no upper clamp here.
	 */
	public final int p_getPopularity(){
		if(m_popularity<0){
			m_popularity=0;
		}
		return m_popularity;
	}
	public final int p_getPower(){
		if(m_power<0){
			m_power=0;
		}
		return m_power;
	}
	public final String p_getName(){
		if(m_id>=0 && m_id<bb_std_lang.length(m_factionNames)){
			return m_factionNames[m_id];
		}
		return "";
	}
	public final String p_getQualifiedName(){
		if(m_id>=0 && m_id<bb_std_lang.length(m_qualifiedFactionNames)){
			return m_qualifiedFactionNames[m_id];
		}
		return "";
	}
	/**
	 * The write order is id, popularity, power, iconX, iconY, revolt. p_load reads the same order,
	 * so both must change together.
	 */
	public final int p_save(c_FileStream t_stream){
		t_stream.p_WriteInt(m_id);
		t_stream.p_WriteInt(m_popularity);
		t_stream.p_WriteInt(m_power);
		t_stream.p_WriteInt(m_iconX);
		t_stream.p_WriteInt(m_iconY);
		t_stream.p_WriteInt(m_revolt);
		return 0;
	}
	public final int p_addPopularity(int t_value){
		// For example, popularity 9 plus 3 becomes 12 and is clamped to 10.
		m_popularity+=t_value;
		if(m_popularity>10){
			m_popularity=10;
		}
		if(m_popularity<0){
			m_popularity=0;
		}
		return 0;
	}
	public final int p_addPower(int t_value){
		m_power+=t_value;
		if(m_power>10){
			m_power=10;
		}
		if(m_power<0){
			m_power=0;
		}
		return 0;
	}
	public final int p_load(c_FileStream t_stream){
		m_id=t_stream.p_ReadInt();
		m_popularity=t_stream.p_ReadInt();
		m_power=t_stream.p_ReadInt();
		m_iconX=t_stream.p_ReadInt();
		m_iconY=t_stream.p_ReadInt();
		m_revolt=t_stream.p_ReadInt();
		return 0;
	}
	public final int p_nextMonth(){
		// Popularity 0 adds 2 per month and 1 or 2 adds 1. After three months at 0, the revolt
		// counter is 6.
		if(m_popularity<3){
			if(m_popularity<1){
				m_revolt+=1;
			}
			m_revolt+=1;
		}else{
			m_revolt=0;
		}
		return 0;
	}
	public final c_Faction m_Faction_new2(){
		return this;
	}
}
