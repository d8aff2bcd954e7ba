package com.selratec.president;

class c_IGFont extends Object{
	c_Font m_font;
	c_Glyph m_glyphs[]=new c_Glyph[256];
	int m_width[]=new int[256];
	float m_spacing;
	public c_IGFont(){
		m_font=null;
		m_spacing=0.0f;
	}
	public final c_IGFont m_IGFont_new(c_Font t_font){
		m_font=t_font;
		p_index(t_font.m__charMap.m_root);
		return this;
	}
	// Copies the glyphs of codes 0..255 out of the font's tree, with their xadvance as width.
	public final int p_index(c_Node t_node){
		if(!((t_node)!=null)){
			return 0;
		}
		if(t_node.m_key>=0 && t_node.m_key<256){
			m_glyphs[t_node.m_key]=t_node.m_value;
			m_width[t_node.m_key]=t_node.m_value.m_advance;
		}
		p_index(t_node.m_left);
		p_index(t_node.m_right);
		return 0;
	}
}
