/*
 * Draws two sharing icons on the main image and turns a tap on one of them into a post. The left
 * icon, at x 341, posts to Facebook and the right icon, at x 413, posts through the Twitter
 * helper. Each post uses message texts 146 to 150 from c_Texts. A nonzero p_showPopularity posts
 * the faction average, and zero posts the president's current month. Both methods always return 0.
 */
package com.selratec.president;

class c_SocialIcons {
    c_SocialIcons() {}

    public static int m_draw() {
        c_Resources.m_imgMain.p_drawImage("FACEBOOK.PNG",341.0f,73.0f,0);
        c_Resources.m_imgMain.p_drawImage("TWITTER.PNG",413.0f,73.0f,0);
        return 0;
    }
    public static int m_click(int p_x,int p_y,int p_showPopularity) {
        // The hit boxes are 52 pixels square and share the vertical band y 73..125, with both
        // edges included. A tap outside that band does nothing at all.
        if(p_y<73 || p_y>73+52) {
            return 0;
        }
        if(p_x>=341 && p_x<=341+52) {
            c_IGAudio.m_play(c_Resources.m_sndIcon,-1,0,1.0f);
            if(p_showPopularity!=0) {
                // average popularity of the four factions, scaled by 10
                int tot=0;
                for(int f=0;f<=3;f++){
                    tot+=c_GameScreen.m_getGameScreen().m_factions[f].p_getPopularity();
                }
                // The division is integer division, applied before the scaling. For example,
                // popularities 5, 6, 7 and 8 add up to 26, 26/4 gives 6, and the posted value is
                // 60.
                tot/=4;
                tot*=10;
                c_Facebook.m_WallPost(c_Texts.m_messages[146],c_Texts.m_messages[147]+" "+String.valueOf(tot)+c_Texts.m_messages[148]);
            }else{
                c_Facebook.m_WallPost(c_Texts.m_messages[146],c_Texts.m_messages[149]+" "+String.valueOf(c_President.m_getPresident().p_getMonth())+" "+c_Texts.m_messages[150]);
            }
        }else{
            // This branch is the second icon, x 413..465. A tap in the gap between the two icons,
            // x 394..412, plays no sound and posts nothing.
            if(p_x>=413 && p_x<=413+52) {
                c_IGAudio.m_play(c_Resources.m_sndIcon,-1,0,1.0f);
                if(p_showPopularity!=0) {
                    int tot2=0;
                    for(int f2=0;f2<=3;f2++){
                        tot2+=c_GameScreen.m_getGameScreen().m_factions[f2].p_getPopularity();
                    }
                    tot2/=4;
                    tot2*=10;
                    // The text matches the Facebook post, with message 146 moved into parentheses.
                    // The link is passed as a separate argument.
                    bb_igfunctions.g_Twitter("("+c_Texts.m_messages[146]+") "+c_Texts.m_messages[147]+" "+String.valueOf(tot2)+c_Texts.m_messages[148],"http://social.example/studio-page");
                }else{
                    bb_igfunctions.g_Twitter("("+c_Texts.m_messages[146]+") "+c_Texts.m_messages[149]+" "+String.valueOf(c_President.m_getPresident().p_getMonth())+" "+c_Texts.m_messages[150],"http://social.example/studio-page");
                }
            }
        }
        return 0;
    }
}
