package com.selratec.president;

/**
 * Popularity arrow over a faction tile: frame 0 (up) rises, frame 1 (down) sinks, both fading out
 * over 60 updates. m_done is 1 once the list is empty.
 */
class c_Arrow{
	static c_List m_list;
	static int m_done;
	c_Faction m_faction=null;
	int m_dir=0;
	int m_life=0;
	public final c_Arrow m_Arrow_new(c_Faction t_faction,int t_dir){
		m_faction=t_faction;
		m_dir=t_dir;
		// One sound per batch: callers clear the list before applying a decision's effects.
		if(m_list.p_Count()==0){
			c_IGAudio.m_play(c_Resources.m_sndSeta,-1,0,1.0f);
		}
		m_list.p_AddLast(this);
		m_done=0;
		return this;
	}
	public static int m_reset(){
		m_list.p_Clear();
		m_done=0;
		return 0;
	}
	public static int m_update(){
		c_Enumerator2 t_1=m_list.p_ObjectEnumerator();
		while(t_1.p_HasNext()){
			c_Arrow t_a=t_1.p_NextObject();
			t_a.m_life+=1;
			if(t_a.m_life>=60){
				m_list.p_Remove2(t_a);
			}
		}
		if(m_list.p_Count()==0){
			m_done=1;
		}else{
			m_done=0;
		}
		return 0;
	}
	public static int m_draw(){
		c_IGGraph.m_setColor(255,255,255);
		c_Enumerator2 t_1=m_list.p_ObjectEnumerator();
		while(t_1.p_HasNext()){
			c_Arrow t_a=t_1.p_NextObject();
			int t_frame=0;
			if(t_a.m_dir<0){
				t_frame=1;
			}
			c_IGGraph.m_setAlpha(1.0f-(float)(t_a.m_life)/60.0f);
			c_IGGraph.m_drawImage(c_Resources.m_imgSetas,t_a.m_faction.m_iconX+54,t_a.m_faction.m_iconY+54-t_a.m_dir*t_a.m_life/2,t_frame);
		}
		c_IGGraph.m_setAlpha(1.0f);
		return 0;
	}
}
