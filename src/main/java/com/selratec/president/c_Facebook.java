/*
 * Builds a share link. m_URLEncode percent-encodes a fixed set of characters by chained
 * replacements. m_WallPost encodes the title and description, then opens the mobile sharer URL
 * with m_varAppLogo as the shared link. Both static fields must be set before m_WallPost is
 * called.
 */
package com.selratec.president;

class c_Facebook
{
	static String m_varAppID;
	static String m_varAppLogo;
	public static String m_URLEncode(String t_value){
		String t_resposta=null;
		// Each accented letter becomes its two UTF-8 bytes, so "é" becomes "%C3%A9". Characters
		// outside the list pass through unchanged. The inserted sequences contain only '%', digits
		// and capitals, so later passes never alter them.
		t_resposta=bb_std_lang.replace(t_value," ","%20");
		t_resposta=bb_std_lang.replace(t_resposta,"\u00e1","%C3%A1");
		t_resposta=bb_std_lang.replace(t_resposta,"é","%C3%A9");
		t_resposta=bb_std_lang.replace(t_resposta,"í","%C3%AD");
		t_resposta=bb_std_lang.replace(t_resposta,"ó","%C3%B3");
		t_resposta=bb_std_lang.replace(t_resposta,"ú","%C3%BA");
		t_resposta=bb_std_lang.replace(t_resposta,"ç","%C3%A7");
		t_resposta=bb_std_lang.replace(t_resposta,"Á","%C3%81");
		t_resposta=bb_std_lang.replace(t_resposta,"É","%C3%89");
		t_resposta=bb_std_lang.replace(t_resposta,"Í","%C3%8D");
		t_resposta=bb_std_lang.replace(t_resposta,"Ó","%C3%93");
		t_resposta=bb_std_lang.replace(t_resposta,"Ú","%C3%9A");
		t_resposta=bb_std_lang.replace(t_resposta,"Ç","%C3%87");
		t_resposta=bb_std_lang.replace(t_resposta,"ê","%C3%AA");
		t_resposta=bb_std_lang.replace(t_resposta,"ô","%C3%B4");
		t_resposta=bb_std_lang.replace(t_resposta,"ã","%C3%A3");
		t_resposta=bb_std_lang.replace(t_resposta,"õ","%C3%B5");
		t_resposta=bb_std_lang.replace(t_resposta,"Ê","%C3%8A");
		t_resposta=bb_std_lang.replace(t_resposta,"Ô","%C3%94");
		t_resposta=bb_std_lang.replace(t_resposta,"Ã","%C3%83");
		t_resposta=bb_std_lang.replace(t_resposta,"Õ","%C3%95");
		t_resposta=bb_std_lang.replace(t_resposta,"à","%C3%A0");
		t_resposta=bb_std_lang.replace(t_resposta,"À","%C3%80");
		t_resposta=bb_std_lang.replace(t_resposta,"ñ","%C3%B1");
		t_resposta=bb_std_lang.replace(t_resposta,"Ñ","%C3%91");
		t_resposta=bb_std_lang.replace(t_resposta,"¿","%C2%BF");
		// The double quote is built from a char literal.
		t_resposta=bb_std_lang.replace(t_resposta,String.valueOf('"'),"%22");
		t_resposta=bb_std_lang.replace(t_resposta,"'","%27");
		t_resposta=bb_std_lang.replace(t_resposta,"$","%24");
		t_resposta=bb_std_lang.replace(t_resposta,":","%3A");
		t_resposta=bb_std_lang.replace(t_resposta,"/","%2F");
		return t_resposta;
	}
	public static int m_WallPost(String t_title,String t_description){
		String t_eTitle="";
		String t_eDes="";
		t_eTitle=m_URLEncode(t_title);
		t_eDes=m_URLEncode(t_description);
		// A non-empty app ID is required. With an empty ID, an error is raised and no URL is
		// opened.
		if(m_varAppID.compareTo("")!=0){
			// m_varAppLogo is inserted as it is, while title and description are encoded.
			bb_app.g_OpenUrl("https://m.facebook.com/sharer.php?u="+m_varAppLogo+"&title="+t_eTitle+"&quote="+t_eDes);
		}else{
			bb_std_lang.error("FACEBOOK MODULE ERROR: Cannot send message, the fb application settings are incorrect");
		}
		return 0;
	}
}
