/*
 * Static drawing layer over the engine graphics. It keeps the current scale, rotation and bitmap
 * font itself and passes colour, alpha and blend straight through to the engine. Text is drawn
 * glyph by glyph from the font's pages. m_beginRender resets colour, alpha, blend, scale and
 * rotation each frame, so settings left over from one frame do not carry into the next. Text
 * centring assumes a width of 480.
 */
package com.selratec.president;

class c_IGGraph extends Object{
	/**
	 * Scale and rotation are applied by the image and text calls here, not set on the engine.
	 */
	static float m_scaleX;
	static float m_scaleY;
	static float m_rotation;
	static c_IGFont m_font;
	public static int m_setupVideo(int t_width,int t_height,int t_zoom){
		bb_autofit.g_SetVirtualDisplay(t_width,t_height,(float)(t_zoom));
		m_setScale(1.0f,1.0f);
		return 0;
	}
	public static int m_beginRender(boolean t_clear){
		// Refreshes the virtual display mapping before anything is drawn in this frame.
		bb_autofit.g_UpdateVirtualDisplay(true,true);
		if(t_clear){
			bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		}
		m_setColor(255,255,255);
		m_setAlpha(1.0f);
		m_setBlend(0);
		m_setScale(1.0f,1.0f);
		m_setRotation(0.0f);
		return 0;
	}
	public static int m_endRender(int t_a,int t_b){
		return 0;
	}
	public static int m_setColor(int t_r,int t_g,int t_b){
		bb_graphics.g_SetColor((float)(t_r),(float)(t_g),(float)(t_b));
		return 0;
	}
	public static int m_setAlpha(float t_alpha){
		bb_graphics.g_SetAlpha(t_alpha);
		return 0;
	}
	public static int m_setBlend(int t_blend){
		bb_graphics.g_SetBlend(t_blend);
		return 0;
	}
	public static int m_setScale(float t_sx,float t_sy){
		m_scaleX=t_sx;
		m_scaleY=t_sy;
		return 0;
	}
	public static int m_setRotation(float t_rotation){
		m_rotation=t_rotation;
		return 0;
	}
	public static int m_drawRect(float t_x,float t_y,float t_w,float t_h){
		bb_graphics.g_DrawRect(t_x,t_y,t_w,t_h);
		return 0;
	}
	public static int m_drawImage(c_IGImage t_img,int t_x,int t_y,int t_frame){
		bb_graphics.g_DrawImage2(t_img.m_image,(float)(t_x),(float)(t_y),m_rotation,m_scaleX,m_scaleY,t_frame);
		return 0;
	}
	public static int m_drawImageArea(c_IGImage t_img,int t_x,int t_y,int t_srcX,int t_srcY,int t_srcW,int t_srcH,int t_frame){
		bb_graphics.g_DrawImageRect2(t_img.m_image,(float)(t_x),(float)(t_y),t_srcX,t_srcY,t_srcW,t_srcH,m_rotation,m_scaleX,m_scaleY,t_frame);
		return 0;
	}
	// Top-left at x,y; each code below 256 advances by its width plus the spacing, times the scale.
	public static int m_drawText(String t_text,float t_x,float t_y,float t_p4){
		// Codes of 256 and above are skipped without advancing x.
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			int t_c=(int)(t_text.charAt(t_i));
			if(t_c<256){
				// A code with no glyph draws nothing but still advances by its width, which stays
				// 0 for codes that m_IGFont did not index.
				c_Glyph t_g=m_font.m_glyphs[t_c];
				if(t_g!=null){
					bb_graphics.g_DrawImageRect2(m_font.m_font.m__pages[t_g.m_page],t_x+(float)(t_g.m_xoff)*m_scaleX,t_y+(float)(t_g.m_yoff)*m_scaleY,t_g.m_x,t_g.m_y,t_g.m_width,t_g.m_height,0.0f,m_scaleX,m_scaleY,0);
				}
				t_x+=((float)(m_font.m_width[t_c])+m_font.m_spacing)*m_scaleX;
			}
		}
		return 0;
	}
	public static int m_centerText(String t_text,float t_y,float t_p3){
		// Centres on 480 units: text 200 wide at scale 1 starts at x (480-200)/2 = 140.
		m_drawText(t_text,(480.0f-m_textWidth(t_text)*m_scaleX)/2.0f,t_y,0.0f);
		return 0;
	}
	public static float m_textWidth(String t_text){
		float t_w=0.0f;
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			int t_c=(int)(t_text.charAt(t_i));
			if(t_c<256){
				// Returns the unscaled width, so callers multiply by m_scaleX; the spacing is
				// added after every character, the last one included.
				t_w+=(float)(m_font.m_width[t_c])+m_font.m_spacing;
			}
		}
		return t_w;
	}
	public static float m_textHeight(String t_text){
		// Returns the font's line height; the text argument is not used.
		return m_font.m_font.m__height;
	}
	public static int m_setFont(c_IGFont t_font){
		// A null font is ignored and the current one is kept, so a failed load leaves text in the
		// previous font.
		if(t_font!=null){
			m_font=t_font;
		}
		return 0;
	}
	public static c_IGFont m_loadFont(String t_name){
		return (new c_IGFont()).m_IGFont_new(c_Font.m_Load3(t_name+".fnt",c_Image.m_DefaultFlags));
	}
	public static c_IGImage m_loadImage(String t_path,int t_flags){
		// Loads a single frame; a failed load returns null instead of a wrapper.
		c_Image t_image=bb_graphics.g_LoadImage(t_path,1,t_flags);
		if(!((t_image)!=null)){
			return null;
		}
		return (new c_IGImage()).m_IGImage_new(t_image);
	}
	public static c_IGImage m_loadAnimImage(String t_path,int t_frameWidth,int t_frameHeight,int t_frames,int t_flags){
		c_Image t_image=bb_graphics.g_LoadImage2(t_path,t_frameWidth,t_frameHeight,t_frames,t_flags);
		if(!((t_image)!=null)){
			return null;
		}
		return (new c_IGImage()).m_IGImage_new(t_image);
	}
	public static int m_setImageHandle(c_IGImage t_img,int t_x,int t_y){
		t_img.m_image.p_SetHandle((float)(t_x),(float)(t_y));
		return 0;
	}
}
