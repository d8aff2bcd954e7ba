/*
 * Keeps volume, fullscreen and language settings in static fields, saved and loaded as one line of
 * four comma-separated values, and passes both volumes to the audio layer after loading.
 */
package com.selratec.president;

class c_Config {
	static float m_musicVol;
	static float m_audioVol;
	static int m_fullscreen;
	static int m_language;

	public static void m_reset() {
		m_musicVol=1.0f;
		m_audioVol=1.0f;
		m_fullscreen=1;
		m_language=-1;
	}

	public static int m_load() {
		// These defaults stay when a saved line exists but does not split into exactly four
		// fields; m_reset applies only when nothing was saved.
		m_musicVol=0.5f;
		m_audioVol=0.7f;
		m_language=-1;
		String t_line=bb_app.g_LoadState();
		if(t_line.compareTo("")!=0) {
			String[] t_values=bb_std_lang.split(t_line,",");
			if(bb_std_lang.length(t_values)==4) {
				m_musicVol=Float.parseFloat(t_values[0].trim());
				m_audioVol=Float.parseFloat(t_values[1].trim());
				m_fullscreen=Integer.parseInt(t_values[2].trim());
				m_language=Integer.parseInt(t_values[3].trim());
				bb_std_lang.print("configuration loaded!");
				bb_std_lang.print("musicVol:"+String.valueOf(m_musicVol));
				bb_std_lang.print("audioVol:"+String.valueOf(m_audioVol));
			} else {
				bb_std_lang.print("config file with incorrect size!");
			}
		} else {
			bb_std_lang.print("could not load config file...");
			m_reset();
		}
		// Runs on every path, so the audio layer always receives the volumes that were loaded,
		// defaulted or reset.
		c_IGAudio.m_setAudioVol(m_audioVol);
		c_IGAudio.m_setMusicVol(m_musicVol);
		return 0;
	}

	public static int m_save() {
		bb_app.g_SaveState(String.valueOf(m_musicVol)+","+String.valueOf(m_audioVol)+","+
			String.valueOf(m_fullscreen)+","+String.valueOf(m_language));
		return 0;
	}
}
