package com.selratec.president;

class bb_iggraph{
	// Width of a line in the current font and scale, not counting ##RRR,GGG,BBB colour tags.
	public static float g_LineWidth(String t_line){
		return c_IGGraph.m_textWidth(t_line.replaceAll("##[0-9]{3},[0-9]{3},[0-9]{3}",""))*c_IGGraph.m_scaleX;
	}
	// Breaks the text at spaces into lines narrower than width (a single longer word keeps a line of its own).
	public static String[] g_WrapLines(String t_text,float t_width){
		String t_words[]=t_text.split(" ",-1);
		String t_lines="";
		String t_line=t_words[0];
		for(int t_i=1;t_i<t_words.length;t_i=t_i+1){
			if(g_LineWidth(t_line+" "+t_words[t_i])>=t_width){
				t_lines=t_lines+t_line+"\n";
				t_line=t_words[t_i];
			}else{
				t_line=t_line+" "+t_words[t_i];
			}
		}
		return (t_lines+t_line).split("\n",-1);
	}
	public static int g_drawWrappedText(int t_x,int t_y,int t_width,String t_text,float t_lineScale,int t_align,int t_p7){
		String t_lines[]=g_WrapLines(t_text,(float)(t_width));
		float t_h=c_IGGraph.m_textHeight(t_text)*t_lineScale*c_IGGraph.m_scaleY;
		for(int t_i=0;t_i<t_lines.length;t_i=t_i+1){
			float t_lx=(float)(t_x);
			if(t_align==1){
				t_lx+=((float)(t_width)-g_LineWidth(t_lines[t_i]))/2.0f;
			}
			c_IGGraph.m_drawText(t_lines[t_i],t_lx,(float)(t_y)+(float)(t_i)*t_h,0.0f);
		}
		return 0;
	}
	public static float g_GetWrappedTextHeight(int t_width,String t_text,float t_lineScale,int t_align){
		return (float)(g_WrapLines(t_text,(float)(t_width)).length)*c_IGGraph.m_textHeight(t_text)*t_lineScale*c_IGGraph.m_scaleY;
	}
}
