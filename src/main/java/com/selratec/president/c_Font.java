/*
 * Builds bitmap fonts from images: two loaders cut fixed-size glyphs from a single image, and the
 * third parses a key=value text descriptor that lists page images and per-character rectangles.
 * Each loader fills an IntMap from character code to c_Glyph and passes pages, map, first
 * character and line height to m_Font_new.
 */
package com.selratec.president;

class c_Font{
	/**
	 * Empty by default, so a font not built through a loader still has a non-null page array.
	 */
	c_Image m__pages[]=new c_Image[0];
	int m__pageCount;
	int m__firstChar;
	float m__height;
	c_IntMap m__charMap;
	public c_Font(){
		m__pageCount=0;
		m__firstChar=0;
		m__height=.0f;
		m__charMap=(new c_IntMap()).m_IntMap_new();
	}
	/**
	 * Keeps the given array and map by reference.
	 */
	public final c_Font m_Font_new(c_Image t_pages[],int t_pageCount,c_IntMap t_charMap,int t_firstChar,float t_height){
		m__pages=t_pages;
		m__pageCount=t_pageCount;
		m__firstChar=t_firstChar;
		m__height=t_height;
		m__charMap=t_charMap;
		return this;
	}
	/**
	 * Splits the image width into charCount equal cells; 960 pixels for 96 characters gives
	 * 10-pixel cells, and with borders each glyph shrinks to 8 pixels starting 1 pixel in, and
	 * loses 2 pixels of height.
	 */
	public static c_Font m_Load(String t_path,int t_firstChar,int t_charCount,boolean t_borders){
		c_Image t_atlas=bb_graphics.g_LoadImage(t_path,1,c_Image.m_DefaultFlags);
		c_Image t_pages[]=new c_Image[]{t_atlas};
		c_IntMap t_charMap=(new c_IntMap()).m_IntMap_new();
		// Returns null if the image did not load.
		if(!((t_atlas)!=null)){
			return null;
		}
		int t_cellWidth=t_atlas.p_Width()/t_charCount;
		int t_cellHeight=t_atlas.p_Height();
		int t_charWidth=t_cellWidth;
		int t_charHeight=t_cellHeight;
		int t_x=0;
		int t_y=0;
		if(t_borders){
			t_charWidth-=2;
			t_charHeight-=2;
			t_x+=1;
			t_y+=1;
		}
		int t_page_w=t_atlas.p_Width()/t_cellWidth;
		int t_page_h=t_atlas.p_Height()/t_cellHeight;
		for(int t_i=0;t_i<t_charCount;t_i+=1){
			int t_row=t_i/t_page_w;
			int t_col=t_i%t_page_w;
			// Every glyph sits on page 0, and its advance equals its width.
			c_Glyph t_glyph=(new c_Glyph()).m_Glyph_new(0,t_firstChar+t_i,t_col*t_cellWidth+t_x,t_row*t_cellHeight+t_y,t_charWidth,t_charHeight,t_charWidth);
			t_charMap.p_Add(t_firstChar+t_i,t_glyph);
		}
		return (new c_Font()).m_Font_new(t_pages,1,t_charMap,t_firstChar,(float)(t_charHeight));
	}
	/**
	 * Reads glyphs from a grid of charWidth by charHeight cells, row by row, with a glyphWidth by
	 * glyphHeight rectangle offset by t_x,t_y inside each cell; a 256-wide image with 16-wide
	 * cells holds 16 per row, so index 17 lands at row 1, column 1.
	 */
	public static c_Font m_Load2(String t_path,int t_charWidth,int t_charHeight,int t_x,int t_y,int t_glyphWidth,int t_glyphHeight,int t_firstChar,int t_charCount){
		c_Image t_atlas=bb_graphics.g_LoadImage(t_path,1,c_Image.m_DefaultFlags);
		c_Image t_pages[]=new c_Image[]{t_atlas};
		c_IntMap t_charMap=(new c_IntMap()).m_IntMap_new();
		if(!((t_atlas)!=null)){
			return null;
		}
		int t_page_w=t_atlas.p_Width()/t_charWidth;
		int t_page_h=t_atlas.p_Height()/t_charHeight;
		for(int t_i=0;t_i<t_charCount;t_i+=1){
			int t_row=t_i/t_page_w;
			int t_col=t_i%t_page_w;
			c_Glyph t_glyph=(new c_Glyph()).m_Glyph_new(0,t_firstChar+t_i,t_col*t_charWidth+t_x,t_row*t_charHeight+t_y,t_glyphWidth,t_glyphHeight,t_glyphWidth);
			t_charMap.p_Add(t_firstChar+t_i,t_glyph);
		}
		return (new c_Font()).m_Font_new(t_pages,1,t_charMap,t_firstChar,(float)(t_glyphHeight));
	}
	public static c_Font m_Load3(String t_xmlPath,int t_imageFlags){
		String t_xmlBBPath="";
		c_Image t_pages[]=new c_Image[]{};
		c_IntMap t_charMap=(new c_IntMap()).m_IntMap_new();
		// Keeps every path segment but the last as the folder for page images: "fonts/ui/a.fnt"
		// gives "fonts/ui/"; without a slash the prefix stays empty.
		if(t_xmlPath.indexOf("/",0)>-1){
			String t_aSlice[]=bb_std_lang.split(t_xmlPath,"/");
			int t_l=bb_std_lang.length(t_aSlice);
			for(int t_i=0;t_i<=t_l-2;t_i=t_i+1){
				t_xmlBBPath=t_xmlBBPath+t_aSlice[t_i]+"/";
			}
		}
		String t_iDat="";
		// Only .txt or .fnt paths are read; otherwise the text is empty, no line matches, and the
		// font has no pages and zero line height.
		if(t_xmlPath.indexOf(".txt",0)>0 || t_xmlPath.indexOf(".fnt",0)>0){
			t_iDat=bb_app.g_LoadString(t_xmlPath);
		}
		// Tries CRLF first and falls back to LF when that gives fewer than two lines.
		String t_lines[]=bb_std_lang.split(t_iDat,String.valueOf('\r')+String.valueOf('\n'));
		if(bb_std_lang.length(t_lines)<2){
			t_lines=bb_std_lang.split(t_iDat,String.valueOf('\n'));
		}
		int t_pageCount=0;
		int t_lineHeight=0;
		int t_i2=0;
		String t_l2;
		String t_key[];
		String t_ft[];
		c_Glyph t_g=null;
		for(String t_line:t_lines){
			t_l2=t_line.trim();
			if(t_l2.startsWith("info") || t_l2.compareTo("")==0 || t_l2.startsWith("padding")){
			}else{
				if(t_l2.startsWith("common")){
					t_ft=bb_std_lang.split(t_l2,String.valueOf(' '));
					for(String t_var:t_ft){
						if(t_var.startsWith("lineHeight=")){
							t_key=bb_std_lang.split(t_var,"=");
							t_key[1]=t_key[1].trim();
							t_lineHeight=Integer.parseInt(t_key[1].trim());
						}
						if(t_var.startsWith("pages=")){
							t_key=bb_std_lang.split(t_var,"=");
							t_key[1]=t_key[1].trim();
							t_pageCount=Integer.parseInt(t_key[1].trim());
							// Sizes the page array, so page lines must come after the common line.
							t_pages=new c_Image[t_pageCount];
						}
					}
				}
				if(t_l2.startsWith("page")){
					t_ft=bb_std_lang.split(t_l2,String.valueOf(' '));
					for(String t_var2:t_ft){
						if(t_var2.startsWith("file=")){
							t_key=bb_std_lang.split(t_var2,"=");
							t_key[1]=t_key[1].trim();
							String t_fname=t_key[1];
							// 34 is the double quote; the slice drops the first and last
							// characters, so "\"a.png\"" becomes a.png.
							if(t_fname.charAt(0)==34){
								t_fname=bb_std_lang.slice(t_fname,1,t_fname.length()-1);
							}
							// Pages fill in the order their lines appear, not by any id on the
							// line.
							t_pages[t_i2]=bb_graphics.g_LoadImage(t_xmlBBPath+t_fname.trim(),1,t_imageFlags);
							t_i2+=1;
						}
					}
				}
				// The "chars" count line is skipped; it is tested before "char" because it also
				// starts with "char".
				if(t_l2.startsWith("chars")){
				}else{
					if(t_l2.startsWith("char")){
						t_g=(new c_Glyph()).m_Glyph_new2();
						t_ft=bb_std_lang.split(t_l2,String.valueOf(' '));
						for(String t_var3:t_ft){
							// Each key includes its '=', so "x=" does not match "xoffset=".
							if(t_var3.startsWith("id=")){
								t_key=bb_std_lang.split(t_var3,"=");
								t_key[1]=t_key[1].trim();
								t_g.m_id=Integer.parseInt(t_key[1].trim());
							}
							if(t_var3.startsWith("x=")){
								t_key=bb_std_lang.split(t_var3,"=");
								t_key[1]=t_key[1].trim();
								t_g.m_x=Integer.parseInt(t_key[1].trim());
							}
							if(t_var3.startsWith("y=")){
								t_key=bb_std_lang.split(t_var3,"=");
								t_key[1]=t_key[1].trim();
								t_g.m_y=Integer.parseInt(t_key[1].trim());
							}
							if(t_var3.startsWith("width=")){
								t_key=bb_std_lang.split(t_var3,"=");
								t_key[1]=t_key[1].trim();
								t_g.m_width=Integer.parseInt(t_key[1].trim());
							}
							if(t_var3.startsWith("height=")){
								t_key=bb_std_lang.split(t_var3,"=");
								t_key[1]=t_key[1].trim();
								t_g.m_height=Integer.parseInt(t_key[1].trim());
							}
							if(t_var3.startsWith("xoffset=")){
								t_key=bb_std_lang.split(t_var3,"=");
								t_key[1]=t_key[1].trim();
								t_g.m_xoff=Integer.parseInt(t_key[1].trim());
							}
							if(t_var3.startsWith("yoffset=")){
								t_key=bb_std_lang.split(t_var3,"=");
								t_key[1]=t_key[1].trim();
								t_g.m_yoff=Integer.parseInt(t_key[1].trim());
							}
							if(t_var3.startsWith("xadvance=")){
								t_key=bb_std_lang.split(t_var3,"=");
								t_key[1]=t_key[1].trim();
								t_g.m_advance=Integer.parseInt(t_key[1].trim());
							}
							if(t_var3.startsWith("page=")){
								t_key=bb_std_lang.split(t_var3,"=");
								t_key[1]=t_key[1].trim();
								t_g.m_page=Integer.parseInt(t_key[1].trim());
							}
						}
						t_charMap.p_Add(t_g.m_id,t_g);
					}
				}
			}
		}
		// First character is -1 because glyph ids come from the file.
		return (new c_Font()).m_Font_new(t_pages,t_pageCount,t_charMap,-1,(float)(t_lineHeight));
	}
	public final c_Font m_Font_new2(){
		return this;
	}
}
