/*
 * Holds a colour as three integer red, green and blue components.
 */
package com.selratec.president;

class c_Color {
	int m_r;
	int m_g;
	int m_b;
}
