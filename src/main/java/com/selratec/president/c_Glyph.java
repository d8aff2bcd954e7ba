/*
 * Holds one glyph's position on a font page: its source rectangle, id, advance and draw offsets.
 * m_Glyph_new fills these and zeroes both offsets, while m_Glyph_new2 sets nothing.
 */
package com.selratec.president;

class c_Glyph
{
	int m_page;
	int m_id;
	int m_x;
	int m_y;
	int m_width;
	int m_height;
	int m_advance;
	int m_xoff;
	int m_yoff;
	public final c_Glyph m_Glyph_new(int t_page, int t_id, int t_x, int t_y, int t_width, int t_height, int t_advance)
	{
		m_page=t_page;
		m_id=t_id;
		m_x=t_x;
		m_y=t_y;
		m_width=t_width;
		m_height=t_height;
		m_advance=t_advance;
		m_xoff=0;
		m_yoff=0;
		return this;
	}
	public final c_Glyph m_Glyph_new2()
	{
		return this;
	}
}
