/*
 * Implements a clickable button drawn either as an image or as two stacked rectangles, with
 * centred, optionally multi-line text. m_x and m_y are the centre, and m_w and m_h are
 * half-extents; p_isOver and p_draw both scale these by m_scaleX and m_scaleY. p_click squeezes
 * the scale to .8 and sets m_state to 1. p_update then eases the scale back to 1 and resets
 * m_state to 0, so it must be called every frame.
 */
package com.selratec.president;

class c_Button {
	int m_visible;
	int m_R;
	int m_G;
	int m_B;
	int m_mirror;
	float m_scaleX;
	float m_scaleY;
	c_IGImage m_image;
	float m_x;
	float m_w;
	float m_y;
	float m_h;
	int m_hover;
	int m_isRound;
	int m_radius;
	int m_state;
	int m_R2;
	int m_G2;
	int m_B2;
	int m_fontR;
	int m_fontG;
	int m_fontB;
	String m_text="";
	c_IGFont m_font;
	float m_moveSpeed;
	float m_fromX;
	float m_fromY;
	float m_animSpeed;
	String m_id="";
	/**
	 * Round buttons test a square of side 2×m_radius around the centre and ignore visibility and
	 * state. Rectangular ones also require m_visible to be set and m_state not to be -1.
	 */
	public final int p_isOver(int t_mouseX,int t_mouseY){
		if(m_isRound!=0){
			if(bb_math.g_Abs2((float)(t_mouseX)-m_x)<=(float)(m_radius) && bb_math.g_Abs2((float)(t_mouseY)-m_y)<=(float)(m_radius)){
				return 1;
			}
		}else{
			if((float)(t_mouseX)>=m_x-m_w*m_scaleX && (float)(t_mouseX)<=m_x+m_w*m_scaleX && (float)(t_mouseY)>=m_y-m_h*m_scaleY && (float)(t_mouseY)<=m_y+m_h*m_scaleY){
				if(m_visible!=0 && m_state!=-1){
					return 1;
				}
			}
		}
		return 0;
	}
	public final int p_draw(){
		if(m_visible==0){
			return 0;
		}
		c_IGGraph.m_setColor(m_R,m_G,m_B);
		if(m_mirror!=0){
			c_IGGraph.m_setScale(-m_scaleX,m_scaleY);
		}else{
			c_IGGraph.m_setScale(m_scaleX,m_scaleY);
		}
		if(m_image!=null){
			if(m_mirror!=0){
				// A mirrored image uses a negative x scale, so it is anchored at the right edge
				// x+w instead of the left.
				c_IGGraph.m_drawImage(m_image,(int)(m_x+m_w*m_scaleX),(int)(m_y-m_h*m_scaleY),0);
			}else{
				c_IGGraph.m_drawImage(m_image,(int)(m_x-m_w*m_scaleX),(int)(m_y-m_h*m_scaleY),0);
			}
			// With hover on, the image is drawn a second time in blend mode 1 while the pointer is
			// over it.
			if(m_hover!=0){
				if(p_isOver((int)bb_autofit.g_VMouseX(true),(int)bb_autofit.g_VMouseY(true))!=0){
					c_IGGraph.m_setBlend(1);
					if(m_mirror!=0){
						c_IGGraph.m_drawImage(m_image,(int)(m_x+m_w*m_scaleX),(int)(m_y-m_h*m_scaleY),0);
					}else{
						c_IGGraph.m_drawImage(m_image,(int)(m_x-m_w*m_scaleX),(int)(m_y-m_h*m_scaleY),0);
					}
					c_IGGraph.m_setBlend(0);
				}
			}
		}else{
			// Without an image, an outer rectangle inset 4 horizontally is drawn in the main
			// colour, then the face. The face uses the second colour only when all three of its
			// channels are set, that is, not -1.
			c_IGGraph.m_drawRect(m_x-(m_w-4.0f)*m_scaleX,m_y-(m_h-4.0f)*m_scaleY,(m_w-4.0f)*2.0f*m_scaleX,m_h*2.0f*m_scaleY);
			if(m_R2!=-1 && m_G2!=-1 && m_B2!=-1){
				c_IGGraph.m_setColor(m_R2,m_G2,m_B2);
			}
			c_IGGraph.m_drawRect(m_x-m_w*m_scaleX,m_y-(m_h-8.0f)*m_scaleY,m_w*2.0f*m_scaleX,(m_h-4.0f)*2.0f*m_scaleY);
		}
		c_IGGraph.m_setColor(m_fontR,m_fontG,m_fontB);
		if(m_text.compareTo("")!=0){
			c_IGGraph.m_setFont(m_font);
			float t_finalY=m_y;
			// Lines are split on the two-character sequence backslash-n. The block starts a
			// quarter of its total height above centre: two lines of height 20 at scale 1 start at
			// y-10. Each line is drawn centred on its own y, which then advances by 20.
			if((m_text.indexOf("\\n"))!=-1){
				String[] t_texts=bb_std_lang.split(m_text,"\\n");
				t_finalY-=(c_IGGraph.m_textHeight(t_texts[0])*m_scaleY)*(float)(bb_std_lang.length(t_texts))/4.0f;
				for(int t_i=0;t_i<bb_std_lang.length(t_texts);t_i=t_i+1){
					String t_te=t_texts[t_i];
					c_IGGraph.m_drawText(t_te,m_x-(c_IGGraph.m_textWidth(t_te)*m_scaleX)/2.0f,t_finalY-(c_IGGraph.m_textHeight(t_te)*m_scaleY)/2.0f,0.0f);
					t_finalY+=c_IGGraph.m_textHeight(t_te)*m_scaleY;
				}
			}else{
				c_IGGraph.m_drawText(m_text,m_x-(c_IGGraph.m_textWidth(m_text)*m_scaleX)/2.0f,m_y-(c_IGGraph.m_textHeight(m_text)*m_scaleY)/2.0f,0.0f);
			}
		}
		c_IGGraph.m_setScale(1.0f,1.0f);
		return 0;
	}
	public final int p_update(){
		if(m_visible==0){
			return 0;
		}
		// Moves by the offset from m_fromX/m_fromY times m_moveSpeed. Once an axis is within .01,
		// that axis's origin is reset to the current position.
		if(m_moveSpeed!=0.0f){
			if(bb_math.g_Abs2(m_x-m_fromX)>.01f){
				m_x+=(m_x-m_fromX)*m_moveSpeed;
			}else{
				m_fromX=m_x;
			}
			if(bb_math.g_Abs2(m_y-m_fromY)>.01f){
				m_y+=(m_y-m_fromY)*m_moveSpeed;
			}else{
				m_fromY=m_y;
			}
		}
		// Scale recovers 25% of its gap per update, so .8 → .85 → .8875. It snaps to 1 at .995,
		// after 13 updates, and then m_state returns to 0.
		if(m_scaleX<1.0f){
			m_scaleX+=(1.0f-m_scaleX)*m_animSpeed;
		}
		if(m_scaleY<1.0f){
			m_scaleY+=(1.0f-m_scaleY)*m_animSpeed;
		}
		if(m_scaleX>=.995f){
			m_scaleX=1.0f;
		}
		if(m_scaleY>=.995f){
			m_scaleY=1.0f;
		}
		if(m_scaleX>=1.0f && m_scaleY>=1.0f && m_state==1){
			m_state=0;
		}
		return 0;
	}
	public final int p_click(int t_mouseX,int t_mouseY){
		if(p_isOver(t_mouseX,t_mouseY)!=0){
			m_scaleX=.8f;
			m_scaleY=.8f;
			// m_sound is static and shared by every button; nothing plays while it is null.
			if(m_sound!=null){
				c_IGAudio.m_play(m_sound,-1,0,1.0f);
			}
			m_state=1;
			return 1;
		}
		return 0;
	}
	/**
	 * With an image, -1 takes half the image size, while an explicit size is kept as given.
	 * Without an image, an explicit size is halved, and -1 uses half of 1.1 times the text size.
	 */
	public final c_Button m_Button_new(String t_id,float t_x,float t_y,int t_width,int t_height,c_IGImage t_image,String t_text){
		m_x=t_x;
		m_y=t_y;
		m_fromX=t_x;
		m_fromY=t_y;
		m_image=t_image;
		m_text=t_text;
		m_state=0;
		m_id=t_id;
		m_visible=1;
		m_mirror=0;
		m_scaleX=1.0f;
		m_scaleY=1.0f;
		m_R=255;
		m_G=255;
		m_B=255;
		m_animSpeed=.25f;
		m_moveSpeed=0.0f;
		m_hover=0;
		m_isRound=0;
		m_radius=0;
		m_R2=-1;
		m_G2=-1;
		m_B2=-1;
		m_fontR=255;
		m_fontG=255;
		m_fontB=255;
		if(m_image!=null){
			if(t_width==-1){
				m_w=m_image.p_width()/2.0f;
			}else{
				m_w=(float)(t_width);
			}
			if(t_height==-1){
				m_h=m_image.p_height()/2.0f;
			}else{
				m_h=(float)(t_height);
			}
		}else{
			if(t_width==-1){
				m_w=c_IGGraph.m_textWidth(m_text)*1.1f/2.0f;
			}else{
				m_w=(float)(t_width)/2.0f;
			}
			if(t_height==-1){
				m_h=c_IGGraph.m_textHeight(m_text)*1.1f/2.0f;
			}else{
				m_h=(float)(t_height)/2.0f;
			}
			bb_std_lang.print("button id:"+m_id+"h:"+String.valueOf(m_h));
		}
		return this;
	}
	public final int p_setColor(int t_r,int t_g,int t_b){
		m_R=t_r;
		m_G=t_g;
		m_B=t_b;
		return 0;
	}
	public final int p_setColor2(int t_r,int t_g,int t_b){
		m_R2=t_r;
		m_G2=t_g;
		m_B2=t_b;
		return 0;
	}
	public final int p_setFont(c_IGFont t_font){
		m_font=t_font;
		return 0;
	}
	public final int p_setPos2(float t_x,float t_y){
		m_x=t_x;
		m_y=t_y;
		return 0;
	}
	public final int p_setFontColor(int t_r,int t_g,int t_b){
		m_fontR=t_r;
		m_fontG=t_g;
		m_fontB=t_b;
		return 0;
	}
	public final int p_setScale(float t_sX,float t_sY){
		m_scaleX=t_sX;
		m_scaleY=t_sY;
		return 0;
	}
	static c_IGAudio m_sound;
	public final c_Button m_Button_new2(){
		return this;
	}
}
