/*
 * Runs the main game screen as a state machine: the int m_state is dispatched each frame by
 * p_OnUpdate for logic and by p_OnRender for drawing. The constructor builds six factions and six
 * decision icons, shuffles the hearing and reporter stacks, and starts at 14 (load prompt) or 0
 * (idle). In state 0 an icon click opens a command (3). An executed order plays the arrow
 * animation (17), then advances the month (10, 12), may open a hearing (11), and ends in 13, where
 * news, a reporter, or war, police, revolution, impeachment or assassination checks can fire.
 * p_OnLoad must run before these checks, because it sets m_president.
 */
package com.selratec.president;

class c_GameScreen extends c_IGScreen
{
	/**
	 * Singleton reference, overwritten by every constructor call; m_getGameScreen builds one with
	 * difficulty 1 only when it is null.
	 */
	static c_GameScreen m__gameScreen;
	/**
	 * Indexed by faction id. Indices 0 to 3 are drawn and scanned for revolts, while 4 and 5 only
	 * feed loan values and war odds.
	 */
	c_Faction[] m_factions=new c_Faction[6];
	c_DecisionIcon[] m_decIcons=new c_DecisionIcon[6];
	/**
	 * Hearing requests, popped in state 12; m_perguntas holds reporter questions, popped in state
	 * 13.
	 */
	c_Stack3 m_requests=null;
	c_Stack3 m_perguntas=null;
	/**
	 * States used here: 0 idle, 2 newspaper, 3 command, 4 impeachment, 5 revolution, 6
	 * assassination attempt, 7 victory, 8 defeat, 9 loan, 10 start month, 11 hearing, 12 month
	 * summary, 13 end-of-month checks, 14 load prompt, 15 help dialog, 16 police, 17 arrows then
	 * m_nextState, 18 reporter, 19 war.
	 */
	int m_state=0;
	c_Dialog m_dialog=null;
	/**
	 * m_oldState only drives the state-change log; starting it at -1 makes the first state get
	 * logged. m_nextState is where state 17 goes once the arrows finish.
	 */
	int m_oldState=0,m_nextState;
	/**
	 * Holds the revolting faction index, 99 for a multi-faction revolt, 98 for impeachment, and -1
	 * for an assassination attempt.
	 */
	int m_revoltFaction;
	c_President m_president=null;
	c_Newspaper m_newspaper=null;
	c_Emprestimo m_emprestimo=null;
	c_PresidentialCommand m_presComm=null;
	c_Audiencia m_audiencia=null;
	c_Guerra m_war=null;
	c_Defeat m_defeat=null;
	c_Policia m_policia=null;
	c_Reporter m_reporter=null;
	c_Revolution m_revolution=null;
	/**
	 * Millisecond timestamp taken when the month advances; state 12 waits until 2000 ms have
	 * passed since it.
	 */
	int m_monthTimer;



	
	/**
	 * diff 0 raises factions 0 to 3 to popularity 10 and diff 2 lowers them to 3; any other value,
	 * such as the 1 from m_getGameScreen, keeps the Faction defaults.
	 */
	public final c_GameScreen m_GameScreen_new( int diff ){
		super.m_IGScreen_new();
		m__gameScreen=this;
		// Each faction gets its array index as its id, which p_applyEffect matches against
		// effect.m_factionId.
		m_factions[0]=new c_Faction().m_Faction_new(0,6,7);
		m_factions[1]=new c_Faction().m_Faction_new(1,6,7);
		m_factions[3]=new c_Faction().m_Faction_new(3,6,7);
		m_factions[2]=new c_Faction().m_Faction_new(2,6,7);
		m_factions[4]=new c_Faction().m_Faction_new(4,6,7);
		m_factions[5]=new c_Faction().m_Faction_new(5,6,7);
		if(diff==0)
		{
			m_factions[0].m_popularity=10;
			m_factions[1].m_popularity=10;
			m_factions[3].m_popularity=10;
			m_factions[2].m_popularity=10;
		}else if(diff==2)
		{
			m_factions[0].m_popularity=3;
			m_factions[1].m_popularity=3;
			m_factions[3].m_popularity=3;
			m_factions[2].m_popularity=3;
		}
		for(int i1=0;i1<=3;i1=i1+1){
			// Icons sit 118 px apart from x 10, so faction 3 lands at x 364, y 146.
			m_factions[i1].p_setPos(i1*(98+20)+10,110+36);
			
		}
		c_DecisionIcon.m_setupNames();
		// Each pass places one icon in each of two rows (y 374 and 550), at x 28, 174 and 320. An
		// icon's index later becomes the command id in state 0.
		for(int i1=0;i1<=2;i1=i1+1){
			m_decIcons[i1]=new c_DecisionIcon().m_DecisionIcon_new(i1);
			m_decIcons[i1].p_setPos(28+i1*(126+20),374);
			m_decIcons[i1+3]=new c_DecisionIcon().m_DecisionIcon_new(i1+3);
			m_decIcons[i1+3].p_setPos(28+i1*(126+20),550);
		}
		// Copies the resource list into a stack and shuffles it six times, so draw order differs
		// per game.
		m_requests=new c_Stack3().m_Stack_new2(c_Resources.m_requests.p_ToArray());
		for(int i=0;i<=5;i=i+1){
			c_Shuffler.m_Shuffle(m_requests);
		}
		m_perguntas=new c_Stack3().m_Stack_new2(c_Resources.m_perguntas.p_ToArray());
		for(int i=0;i<=5;i=i+1){
			c_Shuffler.m_Shuffle(m_perguntas);
		}
		if(bb_.g_HasSave()!=0){
			bb_std_lang.print("....TEM JOGO SALVO!");
			m_state=14;
			// State 14 waits on this dialog; answer 1 loads the save, and closing it in any way
			// returns to state 0.
			m_dialog=new c_Dialog().m_Dialog_new(c_Texts.m_messages[9],c_Texts.m_messages[10],300,1);
			m_dialog.p_show();
		}else{
			bb_std_lang.print("...NAO TEM JOGO SALVO!");
			m_state=0;
		}
		m_oldState=-1;
		return this;
	}
	public final int p_OnLoad(){
		// m_president stays null until this runs, and month, loan, war and revolution logic all
		// dereference it.
		m_president=c_President.m_getPresident();
		m_newspaper=new c_Newspaper().m_Newspaper_new();
		m_newspaper.p_load2();
		c_MainHeader.m_reset();
		c_Arrow.m_reset();
		m_loaded=true;
		return 0;
	}
	public final int p_drawMainScreen(){
		c_MainHeader.m_draw();
			
		
					// The header bars and the HELP.PNG images at x 430, y 83 and y 317 line up
					// with the help hit areas checked in state 0.
					c_IGGraph.m_setColor(154,159,68);
					c_IGGraph.m_drawRect(-2.0f,80.0f,804.0f,41.0f);
					c_IGGraph.m_setColor(255,255,255);
					c_IGGraph.m_drawText(c_Texts.m_messages[18],16.0f,80.0f,0.0f);
					c_Resources.m_imgMain.p_drawImage("HELP.PNG",430.0f,83.0f,0);
					c_IGGraph.m_setColor(171,135,74);
					c_IGGraph.m_drawRect(-2.0f,313.0f,804.0f,41.0f);
					c_IGGraph.m_setColor(255,255,255);
					c_IGGraph.m_drawText(c_Texts.m_messages[19],16.0f,313.0f,0.0f);
					c_Resources.m_imgMain.p_drawImage("HELP.PNG",430.0f,317.0f,0);
					for(int i1=0;i1<=3;i1=i1+1){
						m_factions[i1].p_drawIcon();
					}
					for(int i1=0;i1<=5;i1=i1+1){
						m_decIcons[i1].p_draw();
					}
			
				
		return 0;
		
	}
	public static c_GameScreen m_getGameScreen(){
		if(m__gameScreen==null){
			m__gameScreen= new c_GameScreen().m_GameScreen_new(1);
		}
		return m__gameScreen;
	}
	/**
	 * Averages the power of factions 4 and 5 with integer division and returns 1 only when
	 * president power is 4 or less and that average is below 7. Example: powers 5 and 8 give 13/2
	 * = 6, so a president at power 4 gets 1. The < 6 test is already implied by <= 4.
	 */
	public final int p_warChances(){
		int tp=0;
		for(int i=4;i<=5;i=i+1){
			tp+=m_factions[i].p_getPower();
		}
		tp=tp/2;
		bb_std_lang.print(">>>>>>> TP:"+String.valueOf(tp)+" revNumber: "+String.valueOf(m_president.m_revNumber));
		if(((m_president.p_getPower()<6)&&(tp<7))&&m_president.p_getPower()<=4){
			return 1;
		}else{
			return 0;
		}
	}
	/**
	 * Predicts an outcome without changing state, using a looser revolt threshold (>= 1) than
	 * p_checkRevolution (>= 4). It returns 1 for an armed revolt, -1 for a multi-faction revolt, 2
	 * for impeachment and 3 otherwise.
	 */
	public final int p_calcRevolution(){
		bb_std_lang.print("[[[ TESTANDO REVOLUCAO.... ]]]");
		int k;
		int revolution;
		int combinedPower=-1;
		int impeachment=0;
		int count;
		revolution=-1;
		combinedPower=0;
		impeachment=0;
		count=0;
		k=0;
		while(k<=3){
			if(m_factions[k].m_revolt>=1){
				bb_std_lang.print(">>> "+m_factions[k].p_getName()+" esta irritada(o)!");
				if(m_factions[k].p_getPower()>=m_president.m_revNumber && m_factions[k].p_getPower()>2 && k!=3){
					bb_std_lang.print("REVOLUCAO ARMADA");
					return 1;
				}
				// Faction 3 counts twice toward impeachment, so faction 3 at popularity 2 adds 2
				// and any other faction adds 1.
				if (m_factions[k].p_getPopularity() < 4){
					if (k == 3){
						impeachment++;
					}
					impeachment++;
					bb_std_lang.print("...somou no impeachment:"+String.valueOf(impeachment));
				}
				if (m_factions[k].p_getPopularity() < 3 && m_factions[k].p_getPower() >0){
					bb_std_lang.print("...somou faccao para revolta de varios");
					if (k == 2){
						// Faction 2 contributes half its power, truncated, so power 5 adds 2.
						combinedPower+=(int)(m_factions[k].p_getPower() / 2.0f);
					}else{
						combinedPower += m_factions[k].p_getPower();
					}
					count++;
				}
			}
			k=k+1;
		}
		bb_std_lang.print(">> >>> revolution: "+String.valueOf(revolution));
		bb_std_lang.print(">> >>> tt        : "+String.valueOf(combinedPower));
		bb_std_lang.print(">> >>> impeachm. : "+String.valueOf(impeachment));
		bb_std_lang.print(">> >>> president : "+String.valueOf(m_president.m_revNumber));
		bb_std_lang.print(">> >>> factions  : "+String.valueOf(count));
		if(count>1 && combinedPower>1){
			bb_std_lang.print("BUGOU...");
			return -1;
		}else if(impeachment>2 ||(impeachment>1 && bb_igfunctions.g_Rand(0,3)==3)){
			bb_std_lang.print("IMPEACHMENT....");
			return 2;
		}else{
			bb_std_lang.print("ASSASSINATO!");
			return 3;
		}
	}
	/**
	 * Switches to defeat state 8, plays the game-over sound and saves with flag 1, the same flag
	 * p_nextMonth uses on victory.
	 */
	public final int p_defeated(String message,int id){
		m_state=8;
		m_defeat=new c_Defeat().m_Defeat_new(message,id);
		c_IGAudio.m_play(c_Resources.m_sndOver,-1,0,1.0f);
		bb_.g_SaveGame(1);
		
		return 0;
	}
	 public final int p_OnRender(){
		// The main screen and every non-null overlay (loan, newspaper, command, hearing, dialog)
		// are drawn whatever the state; the state-specific layer goes on top.
		p_drawMainScreen();
		if(m_emprestimo!=null){
			m_emprestimo.p_draw();	
		}
		if(m_newspaper!=null){
			m_newspaper.p_draw();
			
		}
		if(m_presComm!=null){
			m_presComm.p_draw();
		}
		if(m_audiencia!=null){
			m_audiencia.p_draw();
		}
		if(m_dialog!=null){
			m_dialog.p_draw();
		}
		if(m_state==19){
			m_war.p_draw();
		}else if(m_state==17){
			c_Arrow.m_draw();
		}else if(m_state==16){
			if(m_policia!=null){
				m_policia.p_draw();
			}
		}else if(m_state==18){
			if(m_reporter!=null){
				m_reporter.p_draw();
			}
		}else if(m_state==0 || (m_state==1 || m_state==2)){
		}else if(m_state==3){			
		}else if(m_state==4){	
			c_Impeachment.m_draw();
		}else if(m_state==5){
			if(m_revolution!=null){
						m_revolution.p_draw();	
			}
		}else if(m_state==6){	
			c_Atentado.m_draw();
		}else if(m_state==7){	
			c_Victory.m_draw();
		}else if(m_state==8){		
			if(m_defeat!=null){
				m_defeat.p_draw();
			}
		}else if(m_state==9){
			
		}else if(m_state==10 || (m_state==12)){	
								// States 10 and 12 dim the left 484 px and show the new month, the
								// budget and the monthly costs.
								c_IGGraph.m_setAlpha(0.7f);
								c_IGGraph.m_setColor(0,0,0);
								c_IGGraph.m_drawRect(-2.0f,80.0f,484.0f,724.0f);
								c_IGGraph.m_setAlpha(1.0f);
								c_IGGraph.m_setColor(255,255,255);
								c_IGGraph.m_setFont(c_Resources.m_font36);
								// Centres on x 240 by subtracting half the text width; the width
								// is measured on the text without the " ##255,255,064" part that
								// is passed to g_drawWrappedTextColor.
								bb_.g_drawWrappedTextColor(240.0f-c_IGGraph.m_textWidth(c_Texts.m_messages[11]+c_MainHeader.m_formatMonth(m_president.p_getMonth()))/2,350.0f,480,c_Texts.m_messages[11]+" ##255,255,064"+c_MainHeader.m_formatMonth(m_president.p_getMonth()),1.1f,1);
								c_IGGraph.m_setFont(c_Resources.m_font);
								c_IGGraph.m_setColor(242,242,242);
								bb_.g_drawWrappedTextColor(240.0f-c_IGGraph.m_textWidth(c_Texts.m_messages[12]+" $"+c_MainHeader.m_formatBudget(m_president.p_getBudget(),0))/2,410.0f,480,c_Texts.m_messages[12]+" ##255,255,064$"+c_MainHeader.m_formatBudget(m_president.p_getBudget(),0),1.1f,1);
								c_IGGraph.m_setColor(242,242,242);
								// Sign chooses the format: positive shows "$", zero "$0", negative
								// "-$" with the absolute value. Example: -1500 is drawn as "-$"
								// followed by the formatted 1500, and the offset is measured with
								// the "-$" form.
								int mc=m_president.p_getMonthlyCosts();
								float offx;
								if(mc>=0){
									offx=240.0f-c_IGGraph.m_textWidth(c_Texts.m_messages[13]+" $"+c_MainHeader.m_formatBudget(bb_math.g_Abs(mc),0))/2;
								}else{
									offx=240.0f-c_IGGraph.m_textWidth(c_Texts.m_messages[13]+" -$"+c_MainHeader.m_formatBudget(bb_math.g_Abs(mc),0))/2;
								}
								if(mc>0){
									bb_.g_drawWrappedTextColor(offx,440.0f,480,c_Texts.m_messages[13]+" ##255,255,064$"+c_MainHeader.m_formatBudget(mc,0),1.1f,1);
								}else if(mc==0){
									bb_.g_drawWrappedTextColor(offx,440.0f,480,c_Texts.m_messages[13]+" ##255,255,064$0",1.1f,1);
								}else{
									bb_.g_drawWrappedTextColor(offx,440.0f,480,c_Texts.m_messages[13]+" ##255,255,064-$"+c_MainHeader.m_formatBudget(bb_math.g_Abs(mc),0),1.1f,1);
								}
					c_IGGraph.m_setColor(255,255,255);
					c_IGGraph.m_setFont(c_Resources.m_font);
				
		}
		return 0;
	}
	/**
	 * Matches the effect to factions by m_id. A non-zero neg negates both the popularity and the
	 * power change. Factions 0 to 3 with a non-zero popularity change also spawn an arrow, up for
	 * a positive applied change and down for a negative one. Example: popularity +2 with neg 1
	 * applies -2 and spawns a down arrow. State 17 animates these arrows.
	 */
	public final int p_applyEffect(c_Effect effect,int neg){
		for(int i=0;i<=5;i=i+1){
			if(effect.m_factionId==m_factions[i].m_id){
				if(neg!=0){
					bb_std_lang.print("Apply INVERTED effect to faction:"+m_factions[i].p_getName()+" popul.:"+String.valueOf(-effect.m_popularity)+" power:"+String.valueOf(-effect.m_power));
					m_factions[i].p_addPopularity(-effect.m_popularity);
					m_factions[i].p_addPower(-effect.m_power);
					if((i!=4 && i!=5) && effect.m_popularity!=0){
						if(-effect.m_popularity>0){
							bb_std_lang.print("faction "+String.valueOf(i)+" arrow UP!");
							new c_Arrow().m_Arrow_new(m_factions[i],1);
						}else if(-effect.m_popularity<0){
							bb_std_lang.print("faction "+String.valueOf(i)+" arrow DOWN!");
							new c_Arrow().m_Arrow_new(m_factions[i],-1);
						}
					}
				}else{
					bb_std_lang.print("Apply effect to faction:"+m_factions[i].p_getName()+" popul.:"+String.valueOf(effect.m_popularity)+" power:"+String.valueOf(effect.m_power));
					m_factions[i].p_addPopularity(effect.m_popularity);					
					m_factions[i].p_addPower(effect.m_power);
					if((i!=4 && i!=5) && effect.m_popularity!=0){
						if(effect.m_popularity>0){
							bb_std_lang.print("faction "+String.valueOf(i)+" arrow UP!");
							new c_Arrow().m_Arrow_new(m_factions[i],1);
						}else if(effect.m_popularity<0){
							bb_std_lang.print("faction "+String.valueOf(i)+" arrow DOWN!");
							new c_Arrow().m_Arrow_new(m_factions[i],-1);
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_emprestimoUSA(){
		int value;
		c_President pres=c_President.m_getPresident();
		int pop=m_factions[4].p_getPopularity();
		// Value -1 while the month is below a random threshold of at least 3, and 0 when the
		// lender's popularity is under m_lowPop. Otherwise it is popularity times 30 plus a random
		// 0 to 200, so popularity 8 gives 240 plus the roll. State 9 then shows the offer.
		if(pres.p_getMonth()<(int)(bb_random.g_Rnd2(0.0f,6.0f)+3)){
			value=-1;
		}else if(pop<pres.m_lowPop){
			value=0;
		}else{
			value=(int)(bb_random.g_Rnd2(0.0f,200.0f+1.0f))+pop*30;
		}
		m_emprestimo=new c_Emprestimo().m_Emprestimo_new(1,value);
		
						m_state = 9;
						
		return 0;
	}
	public final int p_emprestimoRussia(){
		int value;
		int pop=m_factions[5].p_getPopularity();
		if(m_president.p_getMonth()<(int)(bb_random.g_Rnd2(0.0f,6.0f)+3)){
			value=-1;
		}else if(pop<m_president.m_lowPop){
			value=0;
		}else{
			value=pop*30+(int)(bb_random.g_Rnd2(0.0f,200.0f+1.0f));
		}
		m_emprestimo=new c_Emprestimo().m_Emprestimo_new(2,value);
					
						
						m_state = 9;
						
		return 0;
	}
	public final int p_emprestimoFMI(){
		int value;
		int pop;
		// The combined lender uses the truncated average of factions 4 and 5, so popularities 7
		// and 4 give 5.
		pop=(int)((m_factions[5].p_getPopularity()+m_factions[4].p_getPopularity())/2.0f);
		if(m_president.p_getMonth()<(int)(bb_random.g_Rnd2(0.0f,6.0f)+3)){
			value=-1;
		}else if(pop<m_president.m_lowPop){
			value=0;
		}else{
			value=pop*30+(int)(bb_random.g_Rnd2(0.0f,200.0f+1.0f));
		}
		m_emprestimo=new c_Emprestimo().m_Emprestimo_new(3,value);
					
						m_state = 9;
						
		return 0;
	}
	public final int p_nextMonth(){
		m_president.p_nextMonth();
		// With goal 12, month 13 triggers victory and saves with flag 1; the flag-0 save below
		// only happens before that point.
		if (m_president.p_getMonth() >= m_president.m_goal+1){
			m_state = 7;
			bb_.g_SaveGame(1);
			c_Victory.m_start();
		}else{
			for (int i = 0; i <= 5; i+=1){
				// The budget is re-read for each faction. At zero or below, every faction loses 1
				// popularity and gains 1 power before its own monthly update.
				if (m_president.p_getBudget() <= 0){
					m_factions[i].p_addPopularity(-1);
					m_factions[i].p_addPower(1);
				}
				m_factions[i].p_nextMonth();
			}
		}
		if (m_president.p_getMonth() < m_president.m_goal+1){
			bb_.g_SaveGame(0);
		}
		return 0;
	}
	public final int p_checkNews(){
		bb_std_lang.print("::::::::::::::::::: testando newsflash ::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");
		// News is possible only after month 3, needs the truncated Rnd2(0,4) roll to equal 3, and
		// needs a queued item. It then shows the newspaper in state 2 and returns 1; otherwise it
		// returns 0 so state 13 goes on.
		if(m_president.p_getMonth()>3){
			if((int)(bb_random.g_Rnd2(0.0f,4.0f))==3){
				bb_std_lang.print("--------------------:: NEWSFLASH ::----------------------");
				bb_std_lang.print("total:"+String.valueOf(m_president.m_news.p_Length2()));
					if(m_president.m_news.p_Length2()>0){
							m_newspaper.m_news=m_president.m_news.p_Pop();
							m_newspaper.p_setHeadline(m_newspaper.m_news.m_name);
							bb_std_lang.print("headline: "+m_newspaper.m_news.m_name);
							m_newspaper.p_show();
							m_state = 2;
							return 1;
					}
			}
		}
		return 0;
	}
	public final int p_isWar(){
		int tp=0;
		for(int i=4;i<=5;i=i+1){
			tp+=m_factions[i].p_getPower();
		}
		tp=tp/2;
		bb_std_lang.print(">>>>>>> TP:"+String.valueOf(tp)+" revNumber: "+String.valueOf(m_president.m_revNumber));
		// && binds before ||, so this is true when president power < 5 with average outside power
		// < 6, or when president power < 4 on its own. Example: president 4 with powers 6 and 5
		// (average 5) gives 1.
		if((m_president.p_getPower()<5)&&(tp<6)||m_president.p_getPower()<4){ 
			return 1;
		}else{
			return 0;
		}
	}
	public final int p_checkRevolution(){
		int k;
		int revolution;
		int combinedPower=-1;
		int impeachment=0;
		int count;
		// Nothing is checked until p_revolutionTime reports non-zero. Each triggering branch below
		// calls p_activateRevolution before setting its state.
		if(m_president.p_revolutionTime()==0 ){
			return 0;
		}
		// A positive m_swissBalance plus a random draw of 3 sends the police (state 16) ahead of
		// every other outcome.
		if(c_President.m_getPresident().m_swissBalance>0 && bb_igfunctions.g_Rand(0,3)==3){
			m_president.p_activateRevolution();
			m_state = 16;
			m_policia=new c_Policia().m_Policia_new();
			return 0;
		}
		// War needs p_isWar and a draw of 3 from g_Rand(0,5).
		if(p_isWar()!=0){
			int rand=bb_igfunctions.g_Rand(0,4+1);
			bb_std_lang.print(">>> RAND:"+String.valueOf(rand));
			if(rand==3){
				m_war=new c_Guerra().m_Guerra_new();
				m_state = 19;
				return 0;
			}
		}
		bb_std_lang.print("[[[ TESTANDO REVOLUCAO.... ]]]");
		revolution=-1;
		combinedPower=0;
		impeachment=0;
		count=0;
		k=0;
		while(k<=3){
			if(m_factions[k].m_revolt>=4){
				bb_std_lang.print(">>> "+m_factions[k].p_getName()+" esta irritada(o)!");
				// A single faction revolts when its power reaches m_revNumber and exceeds 2.
				// Faction 3 is excluded here and can only add to impeachment.
				if(m_factions[k].p_getPower()>=m_president.m_revNumber && m_factions[k].p_getPower()>2 && k!=3){
					bb_std_lang.print(">>>>>>>>>>>>>>>>>> REVOLUCAO DO "+m_factions[k].p_getName());
					m_president.p_activateRevolution();
					m_state = 5;
					revolution = k;
					m_revoltFaction=k;
					bb_std_lang.print(">> >>> revolution: "+String.valueOf(revolution));
					bb_std_lang.print(">> >>> tt        : "+String.valueOf(combinedPower));
					bb_std_lang.print(">> >>> impeachm. : "+String.valueOf(impeachment));
					bb_std_lang.print(">> >>> president : "+String.valueOf(m_president.m_revNumber));
					m_revolution=new c_Revolution().m_Revolution_new(k);
					return 0;
				}
				bb_std_lang.print("faccao "+m_factions[k].p_getName()+" nao tem poder... junta para revolta ou impeachment?");
				if (m_factions[k].p_getPopularity() < 4){
					if (k == 3){
						impeachment++;
					}
					impeachment++;
					bb_std_lang.print("...somou no impeachment:"+String.valueOf(impeachment));
				}
				if (m_factions[k].p_getPopularity() < 3 && m_factions[k].p_getPower() >0){
					bb_std_lang.print("...somou faccao para revolta de varios");
					if (k == 2){
						combinedPower+=(int)(m_factions[k].p_getPower() / 2.0f);
					}else{
						combinedPower += m_factions[k].p_getPower();
					}
					count++;
				}
			}
			k=k+1;
		}
		bb_std_lang.print(">> >>> revolution: "+String.valueOf(revolution));
		bb_std_lang.print(">> >>> tt        : "+String.valueOf(combinedPower));
		bb_std_lang.print(">> >>> impeachm. : "+String.valueOf(impeachment));
		bb_std_lang.print(">> >>> president : "+String.valueOf(m_president.m_revNumber));
		bb_std_lang.print(">> >>> factions  : "+String.valueOf(count));
		// Needs more than one qualifying faction, with combined power at least m_revNumber and
		// above 1; the revolt is then created with id 99.
		if(count>1 && combinedPower>=m_president.m_revNumber && combinedPower>1){
			bb_std_lang.print(">>>>>>>>>>>>>>>>>> REVOLUCAO de MAIS DE UMA FACCAO?!");
			m_president.p_activateRevolution();
			m_state = 5;
			revolution = 99;
			m_revoltFaction=99;
			m_revolution=new c_Revolution().m_Revolution_new(99);
		}else if(m_president.m_congresso==1 && impeachment>=3 && (impeachment >= c_President.m_getPresident().p_getPower()/2 || bb_igfunctions.g_Rand(0,3)==3)){
			bb_std_lang.print(">>>>>>>>>>>>>>>>>> IMPEACHMENT!");
			m_president.p_activateRevolution();
			m_state = 4;
			c_Impeachment.m_start();
			m_revoltFaction=98;
		}else if(impeachment>0 && c_President.m_getPresident().p_getPower()>4 && bb_igfunctions.g_Rand(0,3)>=2){
			m_president.p_activateRevolution();
			m_revoltFaction=-1;
			m_state = 6;
			c_Atentado.m_start();
		}
		
		return 0;
	}
	 public final int p_OnUpdate(){
		int i=0;
		if(m_oldState!=m_state){
			bb_std_lang.print("state:"+String.valueOf(m_state));
			m_oldState=m_state;
		}
		if(m_state==19){
			m_war.p_update();
		}else if(m_state==17){
			c_Arrow.m_update();
			// State 17 waits for c_Arrow to report done, then jumps to m_nextState, which each
			// caller sets alongside 17.
			if(c_Arrow.m_done!=0){
				m_state=m_nextState;	
			}
		}else if(m_state==18){
			if(m_reporter!=null){
				m_reporter.p_update();
				if(m_reporter.p_visible()==0){
					m_state=17;
					m_nextState=0;
				}
			}
		}else if(m_state==16){
			if(m_policia!=null){
				m_policia.p_update();
			}
		}else if(m_state==15){
			if(m_dialog!=null){
				m_dialog.p_update();
				if(bb_input.g_MouseHit(0)!=0){
					// Clicks are forwarded to the help dialog; the state returns to 0 once the
					// dialog reports itself hidden.
					i=m_dialog.p_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)));
				}
				if(m_dialog!=null){
					if(m_dialog.p_visible()==0){
						bb_std_lang.print("fechou o dialogo!");
						m_state = 0;
					}
				}
			}
		}else if(m_state==14){
			if(m_dialog!=null){
				m_dialog.p_update();
				if(bb_input.g_MouseHit(0)!=0){
					i=m_dialog.p_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)));
					bb_std_lang.print("RESPOSTA::: "+String.valueOf(i));
					if(i==1){
						bb_.g_LoadGame();
					}
				}
				if(m_dialog!=null){
					if(m_dialog.p_visible()==0){
						bb_std_lang.print("fechou o dialogo!");
						m_state = 0;
					}
				}
			}
		}else if(m_state==0){
			if(bb_input.g_MouseHit(0)!=0){
				int j;
				// Each icon is hit-tested against the virtual mouse position; a hit creates a
				// command anchored at that icon and moves to state 3.
				for(j=0;j<=5;j=j+1){
					if(m_decIcons[j].p_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)))!=0){
						bb_std_lang.print("clicou no icone:"+String.valueOf(j));
						c_IGAudio.m_play(c_Resources.m_sndIcon,-1,0,1.0f);
						m_presComm=new c_PresidentialCommand().m_PresidentialCommand_new(j,m_decIcons[j].m_x,m_decIcons[j].m_y);
						m_presComm.p_show();
						m_state = 3;
					}
				}
				// A tap in the top 60 px opens the dialog built from messages 175 and 176.
				if(bb_autofit.g_VMouseY(true)<60.0f){
					m_dialog=new c_Dialog().m_Dialog_new(c_Texts.m_messages[175],c_Texts.m_messages[176],550,0);
					m_dialog.p_show();
					m_state = 15;
					c_IGAudio.m_play(c_Resources.m_sndSelect,-1,0,1.0f);
				}
				// help buttons next to the two section headers
				if(bb_autofit.g_VMouseX(true)>=430.0f && bb_autofit.g_VMouseX(true)<=480.0f){
					// The ranges 83 to 120 and 317 to 350 match the HELP.PNG positions drawn in
					// p_drawMainScreen.
					if(bb_autofit.g_VMouseY(true)>=83.0f && bb_autofit.g_VMouseY(true)<=83.0f+37.0f){
						m_dialog=new c_Dialog().m_Dialog_new(c_Texts.m_messages[14],c_Texts.m_messages[15],550,0);
						m_dialog.p_show();
						m_state = 15;
						c_IGAudio.m_play(c_Resources.m_sndSelect,-1,0,1.0f);
					}
					if(bb_autofit.g_VMouseY(true)>=317.0f && bb_autofit.g_VMouseY(true)<=317.0f+32.0f+1.0f){
						m_dialog=new c_Dialog().m_Dialog_new(c_Texts.m_messages[16],c_Texts.m_messages[17],450,0);
						m_dialog.p_show();
						m_state = 15;
						c_IGAudio.m_play(c_Resources.m_sndSelect,-1,0,1.0f);
					}
				}
			}
		}else if(m_state==1){
			if(m_dialog!=null){
				m_dialog.p_update();
			}
		}else if(m_state==11){
			if(m_audiencia!=null){
				m_audiencia.p_update();
				if(m_audiencia.p_visible()==0){
					m_nextState=0;
					m_state = 17;
				}
			}
		}else if(m_state==2){
			if(m_newspaper!=null){
				m_newspaper.p_update();
				if(m_newspaper.p_visible()==0){
					m_nextState=0;
					m_state = 17;
				}
			}
		}else if(m_state==3){
			// A dialog opened during a command is updated first and dropped once hidden; only then
			// does the command get updates. When the command closes, an executed order goes
			// through the arrows to month advance (10), otherwise back to idle.
			if(m_dialog!=null){
				m_dialog.p_update();
				if(bb_input.g_MouseHit(0)!=0){
					m_dialog.p_click((int)(bb_autofit.g_VMouseX(true)),(int)(bb_autofit.g_VMouseY(true)));
				}
				if(m_dialog!=null){
					if(m_dialog.p_visible()==0){
						bb_std_lang.print("fechou o dialogo!");
						m_dialog=null;
					}
				}
			}else{
				if(m_presComm!=null){
					m_presComm.p_update();
					if(m_presComm.p_visible()==0 && m_state==3){
						if(m_presComm.m_orderExecuted!=0){
							m_nextState=10;
							m_state = 17;
						}else{
							m_state = 0;
						}
						
					}
				}
			}
		}else if(m_state==4){	
			c_Impeachment.m_update();
		}else if(m_state==5){	
				if(m_revolution!=null){
					m_revolution.p_update();		
				}
		}else if(m_state==6){	
			c_Atentado.m_update();
		}else if(m_state==7){	
			c_Victory.m_update();
		}else if(m_state==8){		
			if(m_defeat!=null){
				m_defeat.p_update();
			}
		}else if(m_state==9){
			if(m_emprestimo!=null){
				m_emprestimo.p_update();			
				if(m_emprestimo.p_visible()==0){
					// Only a positive loan is booked, as a negative cost through p_addCost; -1 and
					// 0 leave the budget as it was.
					if(m_emprestimo.m_value>0){
						c_President.m_getPresident().p_addCost(-m_emprestimo.m_value);
						m_emprestimo=null;
					}
					if(m_presComm!=null){
						m_presComm=null;
					}
					m_state = 17;
					m_nextState=10;
				}
			}
		}else if(m_state==10){
				// The state is set to 12 before p_nextMonth, so a victory there can override it
				// with 7.
				m_state = 12;
				m_monthTimer=bb_app.g_Millisecs();
				p_nextMonth();
		}else if(m_state==12){
				if(m_state == 12){
					// Waits until the header shows the new month and 2 s have passed. It then
					// opens a hearing if requests remain and the truncated Rnd2(0,10) exceeds 5,
					// otherwise it moves to state 13.
					if(c_MainHeader.m_visibleMonth == m_president.p_getMonth()){
						if(bb_app.g_Millisecs()-m_monthTimer>2000){
							if (m_requests.p_Length2() > 0 && (int)bb_random.g_Rnd2(0.0f,10.0f)>5){
								m_audiencia = new c_Audiencia().m_Audiencia_new(m_requests.p_Pop());
								m_audiencia.p_show();
								m_state = 11;
								c_IGAudio.m_play(c_Resources.m_sndHearing,-1,0,1.0f);
							}else{										
								m_state = 13;
							}
						}
					}
				}
		}else if(m_state==13){			
				// News takes priority. Without news, a draw of 3 from g_Rand(0,6) with questions
				// left brings the reporter; otherwise the revolution check runs.
				i=p_checkNews();
				if(i==0){
					i=bb_igfunctions.g_Rand(0,6);
					if(i==3 && m_perguntas.p_Length2() > 0){
						m_reporter=new c_Reporter().m_Reporter_new(m_perguntas.p_Pop());
						m_reporter.p_show();
						m_state = 18;
					}else{
						p_checkRevolution();
					}
				}
				// Any check that changed the state keeps it; otherwise the month ends back at
				// idle.
				if(m_state == 13){
								m_state = 0;
						
				}
			
		}
		c_MainHeader.m_update();
		return 0;
	}
	
		
	 
	/**
	 * Back is honoured only in idle state 0, where it hides the ad and fades to a new flag screen.
	 */
	public final int p_OnBack(){
		if(m_state==0){
			bb_std_lang.print(">>>>>>>>>>>>>>>> NEW FLAG SCREEN <<<<<<<<<<<<<<<<<<<<");
			bb_.g_hideAd();
			c_ScreenManager.m_setScreen(new c_FlagScreen().m_FlagScreen_new(),true);
			c_ScreenManager.m_fadeOut(0.125f);
		}
		return 0;
	}
}
