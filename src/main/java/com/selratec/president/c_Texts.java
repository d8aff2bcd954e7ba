/*
 * Selects the UI language and loads its lines from messages.txt into the shared m_messages array,
 * which other screens index by number. m_loadFromConfig turns c_Config.m_language into a code: -1
 * means detect, 0 means en, 1 means pt, and anything else falls back to en. m_load then finds the
 * matching [code] section and fills m_messages in file order.
 */
package com.selratec.president;

class c_Texts {
    static String[] m_supportedLanguages;
    static String[] m_messages;

    public static String m_getLanguage() {
        String lang = "en";
        // -1 means use the OS language. Each supported code is tested as a substring of it, and
        // the last match in the list wins. For example, an OS value like "pt_BR" contains "pt" and
        // so selects "pt". Having no match gives "en".
        if(c_Config.m_language==-1) {
            lang = bb_igfunctions.g_getOSLanguage();
            boolean sl = false;
            for(int i=0;i<bb_std_lang.length(m_supportedLanguages);i++) {
                if(lang.indexOf(m_supportedLanguages[i])!=-1) {
                    lang = m_supportedLanguages[i];
                    sl = true;
                }
            }
            if(!(sl)) {
                lang = "en";
            }
        }else{
            // An index outside the supported list falls back to "en" instead of throwing.
            if(c_Config.m_language>=bb_std_lang.length(m_supportedLanguages) || c_Config.m_language<0) {
                lang = "en";
            }else{
                lang = m_supportedLanguages[c_Config.m_language];
            }
        }
        return lang;
    }
    public static int m_load(String language) {
        int result = 0;
        String[] sl = bb_std_lang.emptyStringArray;
        String tempText = bb_app.g_LoadString("messages.txt");
        if(tempText.length()<1) {
            bb_std_lang.print("Erro: nao carregou mensagens!");
        }
        sl = bb_std_lang.split(tempText,"\n");
        if(bb_std_lang.length(sl)<1) {
            bb_std_lang.print("Erro: tamanho das linhas = "+String.valueOf(bb_std_lang.length(sl)));
            return 0;
        }
        for(int i=0;i<bb_std_lang.length(sl);i++) {
            // Any line containing a carriage return loses its last character. This assumes the \r
            // sits at the end, as with CRLF files.
            if(sl[i].indexOf("\r")!=-1) {
                sl[i] = bb_igfunctions.g_Left(sl[i],sl[i].length()-1);
            }
        }
        boolean fim = false;
        boolean langfound = false;
        int i = 0;
        int m = 0;
        while(!(fim)) {
            // Lines shorter than 4 characters are skipped entirely, so blank lines inside a
            // section are ignored. Headers are compared on their first 4 characters, so only
            // two-letter codes in brackets match.
            if(sl[i].length()>=4) {
                bb_std_lang.print(bb_igfunctions.g_Left(sl[i],4)+"==["+language+"]");
                if(bb_igfunctions.g_Left(sl[i],4).compareTo("["+language+"]")==0) {
                    langfound = true;
                }else{
                    // Inside the chosen section, the next line starting with "[" ends the scan.
                    // Every other line must hold an "=", and only the text between the first and
                    // second "=" is stored.
                    if(langfound==true && sl[i].length()>1) {
                        if(bb_igfunctions.g_Left(sl[i],1).compareTo("[")==0) {
                            fim = true;
                        }else{
                            String[] token = bb_std_lang.split(sl[i],"=");
                            // Messages are stored by position, not by key, so the Nth line of the
                            // section becomes m_messages[N-1]. m_messages must already be large
                            // enough.
                            m_messages[m] = token[1];
                            m++;
                        }
                    }
                }
            }
            i++;
            if(i>bb_std_lang.length(sl)-1) {
                fim = true;
            }
        }
        if(langfound==false) {
            // A missing section is reported through bb_std_lang.error once the whole file has been
            // scanned.
            bb_std_lang.error("Messages for language ["+language+"] not found!");
        }
        return result;
    }
    public static int m_loadFromConfig() {
        int result = 0;
        if(c_Config.m_language==-1) {
            m_load(m_getLanguage());
        }else{
            if(c_Config.m_language==0) {
                m_load("en");
            }else{
                if(c_Config.m_language==1) {
                    m_load("pt");
                }else{
                    m_load("en");
                }
            }
        }
        return result;
    }
}
