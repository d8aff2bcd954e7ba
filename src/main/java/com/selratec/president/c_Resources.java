/*
 * Loads the game's fonts, images, sounds and CSV tables of decisions and news into static fields
 * that the rest of the program reads directly, and looks entries up by id. m_load runs the whole
 * sequence and calls m_loadCommands between the graphics and the sounds. m_loadCommands picks the
 * "-pt" files when c_Config.m_language is 1 and the "-en" files otherwise. It parses each
 * comma-separated line into a c_Decision or c_News and pushes it onto a freshly created stack.
 * m_getDecision and m_getNews scan those stacks linearly, so they only work after m_loadCommands
 * has run.
 */
package com.selratec.president;

/**
 * All members are static, so there is one shared set of assets and tables, and each call to m_load
 * or m_loadCommands overwrites the previous contents.
 */
class c_Resources extends Object{
	static int m_ColorBlindMode;
	static c_IGFont m_font;
	static c_IGFont m_font18;
	static c_IGFont m_font21;
	static c_IGFont m_font36;
	static c_ImageAtlas m_imgMain;
	static c_IGImage m_imgRunner;
	static c_IGImage m_imgHelicopter;
	static c_IGImage m_imgReporter;
	static c_IGImage m_imgRepDialog;
	static c_IGImage m_imgWar;
	static c_IGImage m_imgSetas;
	static c_ImageAtlas m_imgAid;
	static c_ImageAtlas m_imgEndings;
	
	static c_IGAudio m_sndSelect;
	static c_IGAudio m_sndProgress;
	static c_IGAudio m_sndIcon;	
	static c_IGAudio m_sndHearing;
	static c_IGAudio m_sndCarimbo;
	static c_IGAudio m_sndExplo1;
	static c_IGAudio m_sndExplo2;
	static c_IGAudio m_sndRifle;
	static c_IGAudio m_sndNews;
	static c_IGAudio m_sndOver;
	static c_IGAudio m_sndVictory;
	static c_IGAudio m_sndSirene;
	static c_IGAudio m_sndSeta;
	static c_IGAudio m_sndReporter;
	static c_IGAudio m_sndTimer;
	
	/**
	 * Filled by m_load with face0.png to face3.png; the loop bound of 3 there is inclusive, which
	 * covers all 4 slots of this array.
	 */
	static c_IGImage[] m_imgFaces = new c_IGImage[4];
	
	
	static c_Stack3 m_orders;//lista de ordens presidenciais
	static c_Stack3 m_ethics;//lista de ETHICS
	/**
	 * Like m_orders, each of these stacks is rebuilt from its own CSV file by m_loadCommands;
	 * m_news is a different stack type because it holds c_News entries.
	 */
	static c_Stack3 m_budgets;
	static c_Stack3 m_powers;
	static c_Stack3 m_requests;
	static c_Stack3 m_perguntas;
	static c_Stack5 m_news;
	
	static c_President m_president;//atual presidente
	
	/**
	 * Returns 0 whenever it completes; it does no checking of its own on what the loaders return,
	 * so an exception from any step stops the rest of the sequence.
	 */
	static public int m_load()
	{
		c_Texts.m_loadFromConfig();
		
		c_Faction.m_setup();
		
		m_font=c_IGGraph.m_loadFont("font");
		// Index 32 is the space character, so spaces in the main font get 2 wider and '&' gets 2
		// narrower; these tweaks touch only m_font, not the 18, 21 or 36 variants.
		m_font.m_width[32]+=2;
		m_font.m_spacing=1.0F;
		m_font.m_width[bb_igfunctions.g_Asc("&")]-=2;
		
		m_font18=c_IGGraph.m_loadFont("font18");
		
		m_font21=c_IGGraph.m_loadFont("font21");
		
		m_font36=c_IGGraph.m_loadFont("font36");
		
		m_imgMain=c_ImageAtlas.m_load("main","main.png");
		m_imgAid=c_ImageAtlas.m_load("aid","aid.png");
		m_imgEndings=c_ImageAtlas.m_load("endings","endings.png");
		m_imgRunner=c_IGGraph.m_loadImage("runner.png",0);
		m_imgHelicopter=c_IGGraph.m_loadImage("helicopter.png",0);
		m_imgReporter=c_IGGraph.m_loadImage("reporter.png",0);
		m_imgRepDialog=c_IGGraph.m_loadImage("reporter-dialog.png",0);
		// Moves this image's handle to (240,235), so later draws place it relative to that point.
		c_IGGraph.m_setImageHandle(m_imgRepDialog,240,235);
		
		m_imgWar=c_IGGraph.m_loadImage("guerra.png",0);
		
		
		// Loads a strip of 2 frames, each 64 by 64; the handle (32,32) set next is the centre of a
		// frame.
		m_imgSetas=c_IGGraph.m_loadAnimImage("setas.png",64,64,2,0);
		c_IGGraph.m_setImageHandle(m_imgSetas,32,32);
		
		for(int i=0;i<=3;i++)
		{
			m_imgFaces[i]=c_IGGraph.m_loadImage("face"+String.valueOf(i)+".png",0);
			// All four faces share the same handle (19,39).
			c_IGGraph.m_setImageHandle(m_imgFaces[i],19,39);
		}
		
		
		// Must come after whatever sets c_Config.m_language, because every file choice in
		// m_loadCommands reads it.
		m_loadCommands();
		
		
		// The click sound is stored on c_Button itself rather than in a field of this class.
		c_Button.m_sound=c_IGAudio.m_loadAudio("sounds/button");
		m_sndSelect=c_IGAudio.m_loadAudio("sounds/select");
		m_sndProgress=c_IGAudio.m_loadAudio("sounds/progress");
		m_sndIcon=c_IGAudio.m_loadAudio("sounds/icon");
		m_sndHearing=c_IGAudio.m_loadAudio("sounds/hearing");
		m_sndCarimbo=c_IGAudio.m_loadAudio("sounds/carimbo");
		m_sndExplo1=c_IGAudio.m_loadAudio("sounds/explo01");
		m_sndExplo2=c_IGAudio.m_loadAudio("sounds/explo02");
		m_sndRifle=c_IGAudio.m_loadAudio("sounds/rifle");
		m_sndNews=c_IGAudio.m_loadAudio("sounds/news");
		m_sndOver=c_IGAudio.m_loadAudio("sounds/over");
		m_sndVictory=c_IGAudio.m_loadAudio("sounds/victory");
		m_sndSirene=c_IGAudio.m_loadAudio("sounds/sirene");
		m_sndSeta=c_IGAudio.m_loadAudio("sounds/seta");
		m_sndReporter=c_IGAudio.m_loadAudio("sounds/reporter");
		m_sndTimer=c_IGAudio.m_loadAudio("sounds/timer");
		
		bb_std_lang.print("ALL LOADING DONE!");
		
		return 0;
	}
	
	/**
	 * Every line is split on commas with no quoting, so text fields cannot contain commas. In most
	 * files column 0 is the id, column 1 the display text, columns 2 to 13 are six pairs passed to
	 * c_Effect with indices 0 to 5, columns 14 and 15 go to p_setCost, and column 16 becomes
	 * m_presPower. A line with too few fields or a non-numeric number column throws and stops the
	 * load partway: stacks built earlier are already replaced, and later ones keep their old
	 * contents.
	 */
	static public int m_loadCommands()
	{

		bb_std_lang.print("Loading presidential orders...");
		
		String strOrders;
		if(c_Config.m_language==1)
			strOrders=bb_app.g_LoadString("data/orders-pt.csv");
		else
			strOrders=bb_app.g_LoadString("data/orders-en.csv");

		// '+' in the raw file becomes a space in every field before splitting, so a literal '+'
		// can never reach the game text.
		strOrders=bb_std_lang.replace(strOrders,"+"," ");
		bb_std_lang.print("size:"+String.valueOf(strOrders.length())); 
		
		
		String[] lines=bb_std_lang.split(strOrders,"\n");
		bb_std_lang.print("orders:"+String.valueOf(bb_std_lang.length(lines)));
		
		// A new stack on each call, so calling m_loadCommands twice replaces the orders instead of
		// appending to them.
		m_orders=new c_Stack3().m_Stack_new();
		
		for(int i=0;i<bb_std_lang.length(lines);i++)
		{
			String[] data=bb_std_lang.split(lines[i],",");
			
			// Numeric fields are trimmed before parsing, so spaces, or a carriage return left at
			// the end of column 16 by a CRLF file split on "\n", don't break Integer.parseInt. The
			// text in data[1] is kept untrimmed.
			c_Decision newOrder=new c_Decision().m_Decision_new(Integer.parseInt(data[0].trim()),data[1]);
			
			// Example: a row starting "7,Text,1,-2" yields id 7 and a first effect built as (0, 1,
			// -2); the next five pairs follow with indices 1 to 5.
			newOrder.p_addEffect(new c_Effect().m_Effect_new(0,Integer.parseInt(data[2].trim()),Integer.parseInt(data[3].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(1,Integer.parseInt(data[4].trim()),Integer.parseInt(data[5].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(2,Integer.parseInt(data[6].trim()),Integer.parseInt(data[7].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(3,Integer.parseInt(data[8].trim()),Integer.parseInt(data[9].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(4,Integer.parseInt(data[10].trim()),Integer.parseInt(data[11].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(5,Integer.parseInt(data[12].trim()),Integer.parseInt(data[13].trim())));

			
			
			bb_std_lang.print(data[1]+" mes:"+String.valueOf(Integer.parseInt(data[14].trim()))+" tt:"+String.valueOf(Integer.parseInt(data[15].trim())));
			newOrder.p_setCost(Integer.parseInt(data[14].trim()),Integer.parseInt(data[15].trim()));
			
			newOrder.m_presPower=Integer.parseInt(data[16].trim());
			
			m_orders.p_Push7(newOrder);
		}
		
		bb_std_lang.print("loading ethics...");
		
		if(c_Config.m_language==1)
			strOrders=bb_app.g_LoadString("data/ethics-pt.csv");
		else
			strOrders=bb_app.g_LoadString("data/ethics-en.csv");

		strOrders=bb_std_lang.replace(strOrders,"+"," ");
		bb_std_lang.print("size:"+String.valueOf(strOrders.length())); 
		
		
		lines=bb_std_lang.split(strOrders,"\n");
		bb_std_lang.print("orders:"+String.valueOf(bb_std_lang.length(lines)));
		
		// Ethics rows use exactly the same 17-column layout as orders.
		m_ethics=new c_Stack3().m_Stack_new();
		
		for(int i=0;i<bb_std_lang.length(lines);i++)
		{
			String[] data=bb_std_lang.split(lines[i],",");
			
			c_Decision newOrder=new c_Decision().m_Decision_new(Integer.parseInt(data[0].trim()),data[1]);
			
			newOrder.p_addEffect(new c_Effect().m_Effect_new(0,Integer.parseInt(data[2].trim()),Integer.parseInt(data[3].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(1,Integer.parseInt(data[4].trim()),Integer.parseInt(data[5].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(2,Integer.parseInt(data[6].trim()),Integer.parseInt(data[7].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(3,Integer.parseInt(data[8].trim()),Integer.parseInt(data[9].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(4,Integer.parseInt(data[10].trim()),Integer.parseInt(data[11].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(5,Integer.parseInt(data[12].trim()),Integer.parseInt(data[13].trim())));
			
			
			
			newOrder.p_setCost(Integer.parseInt(data[14].trim()),Integer.parseInt(data[15].trim()));

			newOrder.m_presPower=Integer.parseInt(data[16].trim());
			
			
			m_ethics.p_Push7(newOrder);
		}
		
		
		
		//budget
		bb_std_lang.print("loading budget...");
		if(c_Config.m_language==1)
			strOrders=bb_app.g_LoadString("data/budget-pt.csv");
		else
			strOrders=bb_app.g_LoadString("data/budget-en.csv");
		strOrders=bb_std_lang.replace(strOrders,"+"," ");
		
		lines=bb_std_lang.split(strOrders,"\n");
		
		m_budgets=new c_Stack3().m_Stack_new();
		
		for(int i=0;i<bb_std_lang.length(lines);i++)
		{
			String[] data=bb_std_lang.split(lines[i],",");
			
			c_Decision newOrder=new c_Decision().m_Decision_new(Integer.parseInt(data[0].trim()),data[1]);
			
			newOrder.p_addEffect(new c_Effect().m_Effect_new(0,Integer.parseInt(data[2].trim()),Integer.parseInt(data[3].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(1,Integer.parseInt(data[4].trim()),Integer.parseInt(data[5].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(2,Integer.parseInt(data[6].trim()),Integer.parseInt(data[7].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(3,Integer.parseInt(data[8].trim()),Integer.parseInt(data[9].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(4,Integer.parseInt(data[10].trim()),Integer.parseInt(data[11].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(5,Integer.parseInt(data[12].trim()),Integer.parseInt(data[13].trim())));
			
			

			// Budget rows may hold the literal RND in column 15. It is matched case-sensitively
			// after trimming and stored as 9999 without parsing; any other text must be a number,
			// so "rnd" would throw.
			String strCost=data[15].trim();
			if(strCost.compareTo("RND")==0)
				newOrder.p_setCost(Integer.parseInt(data[14].trim()),9999);
			else
				newOrder.p_setCost(Integer.parseInt(data[14].trim()),Integer.parseInt(data[15].trim()));

			newOrder.m_presPower=Integer.parseInt(data[16].trim());
			
			
			m_budgets.p_Push7(newOrder);
		}
		
		
		//powers
		bb_std_lang.print("loading powers...");
		if(c_Config.m_language==1)
			strOrders=bb_app.g_LoadString("data/power-pt.csv");
		else
			strOrders=bb_app.g_LoadString("data/power-en.csv");
		strOrders=bb_std_lang.replace(strOrders,"+"," ");
		
		lines=bb_std_lang.split(strOrders,"\n");
		
		m_powers=new c_Stack3().m_Stack_new();
		
		for(int i=0;i<bb_std_lang.length(lines);i++)
		{
			String[] data=bb_std_lang.split(lines[i],",");
			
			c_Decision newOrder=new c_Decision().m_Decision_new(Integer.parseInt(data[0].trim()),data[1]);
			
			newOrder.p_addEffect(new c_Effect().m_Effect_new(0,Integer.parseInt(data[2].trim()),Integer.parseInt(data[3].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(1,Integer.parseInt(data[4].trim()),Integer.parseInt(data[5].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(2,Integer.parseInt(data[6].trim()),Integer.parseInt(data[7].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(3,Integer.parseInt(data[8].trim()),Integer.parseInt(data[9].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(4,Integer.parseInt(data[10].trim()),Integer.parseInt(data[11].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(5,Integer.parseInt(data[12].trim()),Integer.parseInt(data[13].trim())));
			
			
			newOrder.p_setCost(Integer.parseInt(data[14].trim()),Integer.parseInt(data[15].trim()));
			newOrder.m_presPower=Integer.parseInt(data[16].trim());
			
			
			m_powers.p_Push7(newOrder);
		}
		
		//NEWS
		bb_std_lang.print("loading news...");
		if(c_Config.m_language==1)
			strOrders=bb_app.g_LoadString("data/news-pt.csv");
		else
			strOrders=bb_app.g_LoadString("data/news-en.csv");
		strOrders=bb_std_lang.replace(strOrders,"+"," ");
		
		lines=bb_std_lang.split(strOrders,"\n");
		
		m_news=new c_Stack5().m_Stack_new();
		
		//news 419 is only added in December
		int[] date = bb_app.g_GetDate2();
		bb_std_lang.print("MES:"+String.valueOf(date[1]));
		
		for(int i=0;i<bb_std_lang.length(lines);i++)
		{
			bb_std_lang.print("linha: "+String.valueOf(i));
			
			String data[] = bb_std_lang.split(lines[i],",");
			
			int id=Integer.parseInt(data[0].trim());
			// Id 419 passes only when date[1] is 12, and every other id passes. Every row is still
			// parsed for its id first, so a row must start with a number even if it is then
			// skipped.
			if( (id==419 && date[1]==12) || (id!=419 && bb_std_lang.length(data)>0)	 )
			{
				if(id==419)
					bb_std_lang.print(">>>>>>>>>>>>>>>>>>>>>>>>>>>> adding news...");
				
				c_News newOrder=new c_News().m_News_new(Integer.parseInt(data[0].trim()),data[1]);
				
				bb_std_lang.print("1");
				
				newOrder.p_addEffect(new c_Effect().m_Effect_new(0,Integer.parseInt(data[2].trim()),Integer.parseInt(data[3].trim())));
				newOrder.p_addEffect(new c_Effect().m_Effect_new(1,Integer.parseInt(data[4].trim()),Integer.parseInt(data[5].trim())));
				newOrder.p_addEffect(new c_Effect().m_Effect_new(2,Integer.parseInt(data[6].trim()),Integer.parseInt(data[7].trim())));
				newOrder.p_addEffect(new c_Effect().m_Effect_new(3,Integer.parseInt(data[8].trim()),Integer.parseInt(data[9].trim())));
				newOrder.p_addEffect(new c_Effect().m_Effect_new(4,Integer.parseInt(data[10].trim()),Integer.parseInt(data[11].trim())));
				newOrder.p_addEffect(new c_Effect().m_Effect_new(5,Integer.parseInt(data[12].trim()),Integer.parseInt(data[13].trim())));
				
				bb_std_lang.print("2");
				newOrder.p_setCost(Integer.parseInt(data[14].trim()),Integer.parseInt(data[15].trim()));
				bb_std_lang.print("2.5");
				newOrder.m_presPower=Integer.parseInt(data[16].trim());
				
				bb_std_lang.print("3");
				
				// Column 17 is optional: only rows with 18 or more fields set m_description, and
				// others keep whatever c_News starts with. Since no field can hold a comma, ".000"
				// in the text is rewritten to ",000", the same in both language branches.
				if(bb_std_lang.length(data)>=18)
				{
					if(c_Config.m_language==1)
					{
						newOrder.m_description=bb_std_lang.replace(data[17], ".000", ",000");
					}
					else
					{
						newOrder.m_description=bb_std_lang.replace(data[17], ".000", ",000");
					}
				}
				
				bb_std_lang.print(newOrder.m_description);
				bb_std_lang.print("4");
				
				// Pushed with p_Push13 because m_news is a c_Stack5 of c_News, not a c_Stack3.
				m_news.p_Push13(newOrder);
			}
		}
		
		bb_std_lang.print("loading requests...");
		if(c_Config.m_language==1)
			strOrders=bb_app.g_LoadString("data/requests-pt.csv");
		else
			strOrders=bb_app.g_LoadString("data/requests-en.csv");
		strOrders=bb_std_lang.replace(strOrders,"+"," ");
		
		lines=bb_std_lang.split(strOrders,"\n");
		
		m_requests=new c_Stack3().m_Stack_new();
		
		for(int i=0;i<bb_std_lang.length(lines);i++)
		{
			String[] data=bb_std_lang.split(lines[i],",");
			
			c_Decision newOrder=new c_Decision().m_Decision_new(Integer.parseInt(data[0].trim()),data[1]);
			// Requests also keep the raw, untrimmed id text in m_idStr, alongside the parsed m_id.
			newOrder.m_idStr=data[0];
			
			newOrder.p_addEffect(new c_Effect().m_Effect_new(0,Integer.parseInt(data[2].trim()),Integer.parseInt(data[3].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(1,Integer.parseInt(data[4].trim()),Integer.parseInt(data[5].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(2,Integer.parseInt(data[6].trim()),Integer.parseInt(data[7].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(3,Integer.parseInt(data[8].trim()),Integer.parseInt(data[9].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(4,Integer.parseInt(data[10].trim()),Integer.parseInt(data[11].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(5,Integer.parseInt(data[12].trim()),Integer.parseInt(data[13].trim())));
			
			// Request rows need only 16 columns: column 16 is never read here, so m_presPower is
			// never set for requests.
			newOrder.p_setCost(Integer.parseInt(data[14].trim()),Integer.parseInt(data[15].trim()));
			
			m_requests.p_Push7(newOrder);
		}
		
		
		
		bb_std_lang.print("loading questions...");
		if(c_Config.m_language==1)
			strOrders=bb_app.g_LoadString("data/reporter-pt.csv");
		else
			strOrders=bb_app.g_LoadString("data/reporter-en.csv");
		strOrders=bb_std_lang.replace(strOrders,"+"," ");
		bb_std_lang.print("size:"+String.valueOf(strOrders.length())); 
		
		
		lines=bb_std_lang.split(strOrders,"\n");
		bb_std_lang.print("questions:"+String.valueOf(bb_std_lang.length(lines)));
		
		// Reporter questions go into m_perguntas with the same 17-column layout as orders.
		m_perguntas=new c_Stack3().m_Stack_new();
		
		for(int i=0;i<bb_std_lang.length(lines);i++)
		{
			String[] data=bb_std_lang.split(lines[i],",");
			
			c_Decision newOrder=new c_Decision().m_Decision_new(Integer.parseInt(data[0].trim()),data[1]);
			
			newOrder.p_addEffect(new c_Effect().m_Effect_new(0,Integer.parseInt(data[2].trim()),Integer.parseInt(data[3].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(1,Integer.parseInt(data[4].trim()),Integer.parseInt(data[5].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(2,Integer.parseInt(data[6].trim()),Integer.parseInt(data[7].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(3,Integer.parseInt(data[8].trim()),Integer.parseInt(data[9].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(4,Integer.parseInt(data[10].trim()),Integer.parseInt(data[11].trim())));
			newOrder.p_addEffect(new c_Effect().m_Effect_new(5,Integer.parseInt(data[12].trim()),Integer.parseInt(data[13].trim())));
			
			newOrder.p_setCost(Integer.parseInt(data[14].trim()),Integer.parseInt(data[15].trim()));
			newOrder.m_presPower=Integer.parseInt(data[16].trim());
			
			m_perguntas.p_Push7(newOrder);
		}
		
		return 0;
	}
	
	/**
	 * Searches the six decision stacks in a fixed order: orders, ethics, budgets, powers,
	 * requests, then questions. It returns the first entry whose m_id equals pId, or null if none
	 * does. If an id appears in two files, the earlier stack wins; for example, id 5 in both
	 * ethics and powers returns the ethics entry. News is not searched. Called before
	 * m_loadCommands, the first stack is still null and this throws NullPointerException.
	 */
	static public c_Decision m_getDecision(int pId)
	{
		int i=0;
		
		c_Decision newdec;

		for(i=0;i<m_orders.p_Length2();i++)
		{
			newdec=m_orders.p_Get2(i);
			if(newdec.m_id==pId)
				return newdec;
		}
		
		for(i=0;i<m_ethics.p_Length2();i++)
		{
			newdec=m_ethics.p_Get2(i);
			if(newdec.m_id==pId)
				return newdec;
		}
		
		for(i=0;i<m_budgets.p_Length2();i++)
		{
			newdec=m_budgets.p_Get2(i);
			if(newdec.m_id==pId)
				return newdec;
		}
		
		for(i=0;i<m_powers.p_Length2();i++)
		{
			newdec=m_powers.p_Get2(i);
			if(newdec.m_id==pId)
				return newdec;
		}
		
		for(i=0;i<m_requests.p_Length2();i++)
		{
			newdec=m_requests.p_Get2(i);
			if(newdec.m_id==pId)
				return newdec;
		}
		
		for(i=0;i<m_perguntas.p_Length2();i++)
		{
			newdec=m_perguntas.p_Get2(i);
			if(newdec.m_id==pId)
				return newdec;
		}
		
		return null;
	}
	
	/**
	 * Linear scan of m_news only, returning the first match or null. Id 419 also gives null when
	 * the load happened outside December, because that row was never pushed.
	 */
	static public c_News m_getNews(int id)
	{
		for(int i=0;i<m_news.p_Length2();i++)
		{
			c_News news=m_news.p_Get2(i);
			if(news.m_id==id)
				return news;
		}
		
		return null;
	}
}
