/*
 * Holds the active screen and a pending one in static fields and drives them through per-frame
 * m_update and m_render calls. m_igsState selects the transition: 0 plain, 1 cross-fade to
 * m_newScreen, 2 fade to black, 3 fade in from black, 4 white overlay. m_update loads screens
 * lazily and advances m_animAlpha by m_animSpeed. m_render draws the overlays and, for states 2 to
 * 4, ends the transition when alpha reaches its limit. The cross-fade ends inside m_update through
 * m_setScreen.
 */
package com.selratec.president;

class c_ScreenManager {
	static c_IGScreen m_curScreen;
	static c_IGScreen m_newScreen;
	static float m_animAlpha;
	static float m_animSpeed;
	/**
	 * Set to 1 when a transition completes and back to 0 whenever a screen change or load begins.
	 */
	static int m_animDone;
	static int m_igsState;
	public static int m_setScreen(c_IGScreen t_screen,boolean t_closePrevious) {
		// Switches at once with no animation; OnLoad runs only for a screen not yet loaded, so a
		// loaded screen is not loaded twice.
		c_ScreenManager.m_animDone = 0;
		if (c_ScreenManager.m_curScreen != null) {
			if (t_closePrevious) {
				c_ScreenManager.m_curScreen.p_OnClose();
			}
			c_ScreenManager.m_curScreen = null;
		}
		c_ScreenManager.m_curScreen = t_screen;
		if (!t_screen.m_loaded) {
			c_ScreenManager.m_curScreen.p_OnLoad();
		}
		return 0;
	}
	public static int m_update() {
		if (c_ScreenManager.m_curScreen == null) {
			return 0;
		}
		if (c_ScreenManager.m_igsState == 0) {
			if (c_ScreenManager.m_curScreen != null) {
				if (!c_ScreenManager.m_curScreen.m_loaded) {
					c_ScreenManager.m_animDone = 0;
					c_ScreenManager.m_curScreen.p_OnLoad();
				}
				c_ScreenManager.m_curScreen.p_OnUpdate();
			}
		} else if (c_ScreenManager.m_igsState == 1) {
			// During a cross-fade each screen is loaded on its own frame and the update returns
			// early, so alpha starts advancing only after both are loaded.
			if (c_ScreenManager.m_curScreen != null && m_newScreen != null) {
				if (!c_ScreenManager.m_curScreen.m_loaded) {
					c_ScreenManager.m_curScreen.p_OnLoad();
					c_ScreenManager.m_animDone = 0;
					return 0;
				}
				if (!m_newScreen.m_loaded) {
					m_newScreen.p_OnLoad();
					c_ScreenManager.m_animDone = 0;
					return 0;
				}
				if (c_ScreenManager.m_curScreen.m_loaded && m_newScreen.m_loaded) {
					// With speed 0.1, alpha reaches 1.0 in about ten updates; the new screen then
					// replaces the old one through m_setScreen, which closes the old one.
					c_ScreenManager.m_animAlpha = c_ScreenManager.m_animAlpha + c_ScreenManager.m_animSpeed;
					if (c_ScreenManager.m_animAlpha > 1.0f) {
						c_ScreenManager.m_animAlpha = 1.0f;
						c_ScreenManager.m_animDone = 1;
					}
					if (c_ScreenManager.m_animAlpha >= 1.0f) {
						m_setScreen(m_newScreen,true);
						m_newScreen = null;
						c_ScreenManager.m_animAlpha = 0.0f;
						c_ScreenManager.m_igsState = 0;
						c_ScreenManager.m_animDone = 1;
					}
				}
			}
		} else {
			// States 2 to 4 only advance alpha here; their completion is checked in m_render.
			if (c_ScreenManager.m_curScreen != null) {
				if (c_ScreenManager.m_curScreen.m_loaded) {
					c_ScreenManager.m_animAlpha = c_ScreenManager.m_animAlpha + c_ScreenManager.m_animSpeed;
				} else {
					c_ScreenManager.m_curScreen.p_OnLoad();
					c_ScreenManager.m_animDone = 0;
				}
			}
		}
		return 0;
	}
	public static int m_render() {
		if (c_ScreenManager.m_curScreen == null) {
			return 0;
		}
		// A screen whose own igsstate is -1 is not drawn at all.
		if (c_ScreenManager.m_curScreen.m_igsstate == -1) {
			return 0;
		}
		if (c_ScreenManager.m_igsState == 0) {
			if (c_ScreenManager.m_curScreen != null && c_ScreenManager.m_curScreen.m_loaded) {
				c_ScreenManager.m_curScreen.p_OnRender();
			}
		} else if (c_ScreenManager.m_igsState == 1) {
			// The old screen is drawn at 1 - alpha and the new one at alpha, so at alpha 0.3 they
			// draw at 0.7 and 0.3.
			c_IGGraph.m_setAlpha(1.0f - c_ScreenManager.m_animAlpha);
			if (c_ScreenManager.m_curScreen != null && c_ScreenManager.m_curScreen.m_loaded) {
				c_ScreenManager.m_curScreen.p_OnRender();
			}
			bb_graphics.g_SetAlpha(c_ScreenManager.m_animAlpha);
			if (m_newScreen != null && m_newScreen.m_loaded) {
				m_newScreen.p_OnRender();
			}
			c_IGGraph.m_setAlpha(1.0f);
		} else if (c_ScreenManager.m_igsState == 2) {
			if (c_ScreenManager.m_curScreen != null && c_ScreenManager.m_curScreen.m_loaded) {
				c_ScreenManager.m_curScreen.p_OnRender();
			}
			c_IGGraph.m_setAlpha(c_ScreenManager.m_animAlpha);
			c_IGGraph.m_setColor(0,0,0);
			c_IGGraph.m_drawRect(-1.0f,-1.0f,bb_autofit.g_VDeviceWidth() + 2.0f,bb_autofit.g_VDeviceHeight() + 2.0f);
			c_IGGraph.m_setColor(255,255,255);
			c_IGGraph.m_setAlpha(1.0f);
			// The fade ends at 0.99 or more, clamps alpha to 1.0 and returns to plain state 0,
			// which no longer draws the black overlay.
			if (c_ScreenManager.m_animAlpha >= 0.99f) {
				c_ScreenManager.m_animAlpha = 1.0f;
				c_ScreenManager.m_igsState = 0;
				c_ScreenManager.m_animDone = 1;
				bb_std_lang.print("ANIM DONE!");
			}
		} else if (c_ScreenManager.m_igsState == 3) {
			if (c_ScreenManager.m_curScreen != null && c_ScreenManager.m_curScreen.m_loaded) {
				c_ScreenManager.m_curScreen.p_OnRender();
			}
			c_IGGraph.m_setAlpha(1.0f - c_ScreenManager.m_animAlpha);
			c_IGGraph.m_setColor(0,0,0);
			c_IGGraph.m_drawRect(-1.0f,-1.0f,bb_autofit.g_VDeviceWidth() + 2.0f,bb_autofit.g_VDeviceHeight() + 2.0f);
			c_IGGraph.m_setColor(255,255,255);
			c_IGGraph.m_setAlpha(1.0f);
			if (c_ScreenManager.m_animAlpha >= 1.0f) {
				c_ScreenManager.m_animAlpha = 1.0f;
				c_ScreenManager.m_igsState = 0;
				c_ScreenManager.m_animDone = 1;
			}
		} else if (c_ScreenManager.m_igsState == 4) {
			if (c_ScreenManager.m_curScreen != null && c_ScreenManager.m_curScreen.m_loaded) {
				c_ScreenManager.m_curScreen.p_OnRender();
			}
			c_IGGraph.m_setAlpha(c_ScreenManager.m_animAlpha);
			c_IGGraph.m_setColor(255,255,255);
			c_IGGraph.m_drawRect(-1.0f,-1.0f,bb_autofit.g_VDeviceWidth() + 2.0f,bb_autofit.g_VDeviceHeight() + 2.0f);
			c_IGGraph.m_setColor(255,255,255);
			c_IGGraph.m_setAlpha(1.0f);
			if (c_ScreenManager.m_animAlpha >= 1.0f) {
				c_ScreenManager.m_animAlpha = 1.0f;
				c_ScreenManager.m_igsState = 0;
				c_ScreenManager.m_animDone = 1;
			}
		}
		return 0;
	}
	public static int m_back() {
		if (c_ScreenManager.m_curScreen != null) {
			// Returns the current screen's OnBack result, or 0 when no screen is set.
			return c_ScreenManager.m_curScreen.p_OnBack();
		}
		return 0;
	}
	public static int m_close() {
		if (c_ScreenManager.m_curScreen != null) {
			// The screen reference is kept after OnClose; only m_animDone is reset.
			c_ScreenManager.m_curScreen.p_OnClose();
		}
		c_ScreenManager.m_animDone = 0;
		return 0;
	}
	public static int m_fadeOut(float t_speed) {
		// Starts a fade to black from alpha 0; with speed 0.05 it finishes after about 20 frames.
		c_ScreenManager.m_igsState = 2;
		c_ScreenManager.m_animSpeed = t_speed;
		c_ScreenManager.m_animAlpha = 0.0f;
		c_ScreenManager.m_animDone = 0;
		return 0;
	}
}
