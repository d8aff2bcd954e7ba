/*
 * Shows a panel that asks the player to grant or deny a c_Decision request, then applies the
 * outcome. m_state drives it: 0 hidden below the screen, 1 sliding up while the backdrop fades in,
 * 2 waiting for a click, and 3 sliding back down, after which it returns to 0 and drops the
 * request. The owner builds it with m_Audiencia_new, calls p_show to start it, and calls p_update
 * and p_draw each frame. A grant or deny click runs p_executeOrder3, which uses up the request's
 * effects and charges the president on a grant.
 */
package com.selratec.president;

class c_Audiencia {
	int m_state;
	float m_fadeAlpha;
	float m_x;
	float m_y;
	int m_height;
	c_Button m_btnGrant;
	c_Button m_btnDeny;
	String m_solicitante="";
	c_Decision m_request;
	c_Dialog m_dialog;
	/**
	 * Resting y of the panel, centred on an 800-high screen: (800-380)/2 = 210.
	 */
	int m_top;
	public final int p_draw(){
		if(m_state!=0){
		c_IGGraph.m_setColor(0,0,0);
		c_IGGraph.m_setAlpha(m_fadeAlpha*.7f);
		c_IGGraph.m_drawRect(-2.0f,80.0f,480.0f+4.0f,800.0f-80.0f+4.0f);
		c_IGGraph.m_setAlpha(1.0f);
		c_IGGraph.m_setColor(255,255,255);
		c_IGGraph.m_setColor(0,200,0);
		c_IGGraph.m_drawRect(m_x+6.0f,m_y,440.0f-12.0f,(float)m_height);
		c_IGGraph.m_setColor(0,128,0);
		c_IGGraph.m_drawRect(m_x,m_y+10.0f,440.0f,(float)(m_height-20));
		c_IGGraph.m_setColor(0,83,0);
		c_IGGraph.m_drawRect(m_x+7.0f,m_y+70.0f,440.0f-20.0f,220.0f);
		m_btnGrant.p_draw();
		m_btnDeny.p_draw();
		c_IGGraph.m_setFont(c_Resources.m_font);
		// The font object is shared through c_Resources, so its spacing is tightened here and set
		// back to 2.0 before the dialog draws.
		c_Resources.m_font.m_spacing=0.25f;
		c_IGGraph.m_setColor(242,242,242);
		c_IGGraph.m_drawText(c_Texts.m_messages[78],m_x+10.0f,m_y+20.0f,0.0f);
		c_IGGraph.m_setColor(252,238,33);
		c_IGGraph.m_drawText(c_Texts.m_messages[79],m_x+16.0f,m_y+70.0f,0.0f);
		c_IGGraph.m_drawText(c_Texts.m_messages[80],m_x+16.0f,m_y+138.0f,0.0f);
		c_IGGraph.m_setColor(242,242,242);
		c_IGGraph.m_drawText(m_solicitante,m_x+16.0f,m_y+98.0f,0.0f);
		bb_iggraph.g_drawWrappedText((int)(m_x+6.0f),(int)(m_y+160.0f),440-30,m_request.m_name,0.8f,0,0);
		c_IGGraph.m_drawText(c_Texts.m_messages[81],m_x+16.0f,m_y+248.0f,0.0f);
		// The summary is built from the recurring cost first, then the one-off cost, with ##r,g,b
		// markers before each coloured run; a zero in either adds nothing.
		int t_custo=m_request.m_monthlyCost;
		String t_finalText="";
		if(t_custo>0){
			t_finalText="##242,242,242"+c_Texts.m_messages[58]+" ##255,255,064$"+String.valueOf(t_custo)+c_Texts.m_messages[168]+".";
		}else{
			if(t_custo<0){
				if(c_President.m_getPresident().p_getMonthlyCosts()>0){
					t_finalText="##242,242,242"+c_Texts.m_messages[59]+" ##255,255,064$"+String.valueOf(bb_math.g_Abs(t_custo))+c_Texts.m_messages[168]+".";
				}else{
					t_finalText="##242,242,242"+c_Texts.m_messages[60]+" ##255,255,064$"+String.valueOf(bb_math.g_Abs(t_custo))+c_Texts.m_messages[168]+".";
				}
			}
		}
		int t_cost=m_request.m_cost;
		if(t_cost>0){
			// A one-off cost opens the sentence when there is no monthly part: cost 500 with
			// monthly 0 gives the message-61 label, $500, then the message-62 tail. Otherwise it
			// is appended after the message-63 joiner.
			if(t_finalText.compareTo("")==0){
				t_finalText="##242,242,242"+c_Texts.m_messages[61]+" ##255,255,064$"+String.valueOf(t_cost)+c_Texts.m_messages[168]+" ##242,242,242"+c_Texts.m_messages[62];
			}else{
				t_finalText=t_finalText+" ##242,242,242"+c_Texts.m_messages[63]+" ##255,255,064$"+String.valueOf(t_cost)+c_Texts.m_messages[168]+".";
			}
		}else{
			if(t_cost<0){
				if(t_finalText.compareTo("")==0){
					t_finalText="##242,242,242"+c_Texts.m_messages[64]+" ##255,255,064$"+String.valueOf(bb_math.g_Abs(t_cost))+c_Texts.m_messages[168];
				}else{
					t_finalText=t_finalText+" ##242,242,242"+c_Texts.m_messages[65]+" ##255,255,064$"+String.valueOf(bb_math.g_Abs(t_cost))+c_Texts.m_messages[168]+" ##242,242,242"+c_Texts.m_messages[62];
				}
			}
		}
		if(t_finalText.compareTo("")!=0){
			bb_.g_drawWrappedTextColor(30.0f,m_y+400.0f,440,t_finalText,0.8f,1);
		}
		c_Resources.m_font.m_spacing=2.0f;
		if(m_dialog!=null){
			m_dialog.p_draw();
		}
		}
		return 0;
	}
	/**
	 * t_choice is 1 for grant and 0 for deny, as passed from p_update. Every effect is popped and
	 * applied, with flag 1 on deny and 0 on grant. Only a grant charges the one-off and monthly
	 * costs, each skipped when it equals 9999, and adds m_presPower. The effects list is then
	 * emptied and nulled, so a second call for the same request applies no effects.
	 */
	public final int p_executeOrder3(c_Decision t_request,int t_choice){
		c_Arrow.m_list.p_Clear();
		c_GameScreen t_gameScreen=c_GameScreen.m_getGameScreen();
		c_President t_pres=c_President.m_getPresident();
		if(t_request.m_effects!=null){
			while(t_request.m_effects.p_Length2()>0){
				c_Effect t_e=t_request.m_effects.p_Pop();
				if(t_e!=null){
					t_gameScreen.p_applyEffect(t_e,t_choice==0?1:0);
				}
			}
		}
		if(t_choice!=0 && t_request!=null){
			if(t_request.m_cost!=9999){
				t_pres.p_addCost(t_request.m_cost);
			}
			if(t_request.m_monthlyCost!=9999){
				t_pres.p_addMonthlyCost(t_request.m_monthlyCost);
			}
			if(t_request.m_presPower!=0){
				if(t_pres!=null){
					t_pres.p_addPower(t_request.m_presPower);
				}else{
					t_pres=c_President.m_getPresident();
					if(t_pres!=null){
						t_pres.p_addPower(t_request.m_presPower);
					}
				}
			}
		}
		if(t_request!=null){
			if(t_request.m_effects!=null){
				if(t_request.m_effects.p_Length2()>0) {
					t_request.m_effects.p_Clear();
				}
				t_request.m_effects=null;
			}
		}
		return 0;
	}
	public final int p_update(){
		if(m_dialog!=null){
			m_dialog.p_update();
		}
		if(m_state==0){
			m_y=800.0f;
		}else{
			if(m_state==1){
				m_fadeAlpha+=.15f;
				if(m_fadeAlpha>=1.0f){
					m_fadeAlpha=1.0f;
				}
				// Eases 20% of the remaining distance per frame, so 800 → 682 → 587.6. It snaps to
				// m_top once within 1 pixel so that state 2 can be reached.
				m_y+=((float)m_top-m_y)*.2f;
				if(m_y-(float)m_top<1.0f){
					m_y=(float)m_top;
				}
				if(m_y<=(float)m_top && m_fadeAlpha>=1.0f){
					m_state=2;
				}
			}else{
				if(m_state==2){
					m_y=(float)m_top;
					if(bb_input.g_MouseHit(0)!=0){
						if(m_dialog!=null){
							if((m_dialog.p_click((int)bb_autofit.g_VMouseX(true),(int)bb_autofit.g_VMouseY(true)))==0){
								m_dialog=null;
							}
						}else{
							if(m_btnGrant.p_click((int)bb_autofit.g_VMouseX(true),(int)bb_autofit.g_VMouseY(true))!=0){
								// A grant costing more than the current budget opens a notice
								// instead of executing. The early return also skips this frame's
								// button update and repositioning.
								if(c_President.m_getPresident().p_getBudget()<m_request.m_cost){
									m_dialog=new c_Dialog().m_Dialog_new(c_Texts.m_messages[51],c_Texts.m_messages[52],300,0);
									m_dialog.p_show();
									return 0;
								}
								p_executeOrder3(m_request,1);
								m_state=3;
							}else{
								if(m_btnDeny.p_click((int)bb_autofit.g_VMouseX(true),(int)bb_autofit.g_VMouseY(true))!=0){
									p_executeOrder3(m_request,0);
									m_state=3;
								}
							}
						}
					}
				}else{
					if(m_state==3){
						// Closes 25% of the gap to 800 per frame, so 210 → 357.5, and finishes
						// within .9 of it.
						m_y+=(800.0f-m_y)*.25f;
						if(m_y>=799.1f){
							m_y=800.0f;
							m_state=0;
							m_request=null;
						}
					}
				}
			}
		}
		m_btnGrant.p_update();
		m_btnGrant.p_setPos2(120.0f,m_y+(float)m_height-55.0f);
		m_btnDeny.p_update();
		m_btnDeny.p_setPos2(360.0f,m_y+(float)m_height-55.0f);
		return 0;
	}
	public final int p_visible(){
		if(m_state==0){
			return 0;
		}
		return 1;
	}
	public final int p_montaRequisicao(){
		// The requester is the faction whose index is the first character of the request id,
		// trimmed and parsed, so an id starting with "3" selects m_factions[3]. A non-numeric
		// first character makes parseInt throw NumberFormatException.
		int t_adv=Integer.parseInt(bb_igfunctions.g_Left(m_request.m_idStr,1).trim());
		m_solicitante=c_GameScreen.m_getGameScreen().m_factions[t_adv].p_getName();
		return 0;
	}
	public final c_Audiencia m_Audiencia_new(c_Decision t_request){
		m_request=t_request;
		p_montaRequisicao();
		m_x=20.0f;
		m_y=800.0f;
		m_fadeAlpha=0.0f;
		m_height=380;
		m_top=(int)((float)((800-m_height))/2.0f);
		m_state=0;
		// This position is overwritten by p_setPos2 on every p_update. Width 140 and height 46
		// become half-extents 70 and 23.
		m_btnGrant=new c_Button().m_Button_new("sim",m_x+176.0f,m_y+550.0f,140,46,null,c_Texts.m_messages[76]);
		m_btnGrant.p_setFont(c_Resources.m_font);
		m_btnGrant.p_setColor(189,135,44);
		m_btnDeny=new c_Button().m_Button_new("nao",m_x+176.0f,m_y+550.0f,140,46,null,c_Texts.m_messages[77]);
		m_btnDeny.p_setFont(c_Resources.m_font);
		m_btnDeny.p_setColor(189,135,44);
		return this;
	}
	public final int p_show(){
		// Starts only from the hidden state; a call during an animation or while waiting does
		// nothing.
		if(m_state==0){
			m_state=1;
			m_fadeAlpha=0.0f;
		}
		return 0;
	}
	public final c_Audiencia m_Audiencia_new2(){
		return this;
	}
}
