package com.selratec.president;

/**
 * Loads an image atlas (a ".atlas" definition file plus its image) and draws
 * named regions from it. To use, call ImageAtlas.m_load("atlasname", "atlasimage.png")
 * to load an atlas and ImageAtlas.p_drawImage("imagename.png", x, y, 0) to draw an image
 * at point (x, y) from the atlas.
 */
class c_ImageAtlas
{
	c_StringMap m_packedList=null;
	c_IGImage m_image=null;
	
	public final c_ImageAtlas m_ImageAtlas_new(){
		m_packedList = new c_StringMap().m_StringMap_new();
		return this;
	}
	
	/**
	 * Reloading does not clear the existing map, so definitions from an earlier atlas stay, and a
	 * region with the same upper-cased name is replaced by the new one. The map is re-created only
	 * if p_Discard set it to null.
	 */
	public final void p_loadImageAtlas(String filename, String dynamicImageName)
	{
		if(m_packedList==null){
			m_packedList = new c_StringMap().m_StringMap_new();			
		}
		//Atlas file contains definitions for each image in the atlas
		bb_std_lang.print(">> --- loading image atlas ---"+filename+".atlas");
		String str = bb_app.g_LoadString(filename+".atlas");
		bb_std_lang.print("str:"+str);
		if(str.length()<1){
			bb_std_lang.error("atlas '"+filename+".atlas' could not be read!");
		}
		
		String[] header,data;
		c_PackedData dt;
		//Break the file into lines
		data = bb_std_lang.split(str, "\n");
		
		//First line will contain the header
		header = bb_std_lang.split(data[0], " ");	
		
		//start at the next line:
		for (int i = 1; i < bb_std_lang.length(data) - 1; i++) {
			//split line at each tab:
			String[] parts = bb_std_lang.split(data[i], "\t");
			// Lines with fewer than 9 tab-separated fields are skipped, although only the first 7
			// are read.
			if(bb_std_lang.length(parts)<9){
				continue;
			}
			//create new data item
			dt = new c_PackedData().m_PackedData_new();
			
			//fill with the current values
			dt.m_file = parts[0].toUpperCase();//file
			dt.m_x = Integer.parseInt(parts[1].trim());//x
			dt.m_y = Integer.parseInt(parts[2].trim());//y
			dt.m_w = Integer.parseInt(parts[3].trim());//width
			dt.m_h = Integer.parseInt(parts[4].trim());//height
			dt.m_offsetX = Integer.parseInt(parts[5].trim());//offset x
			dt.m_offsetY = Integer.parseInt(parts[6].trim());//offset y
			
			bb_std_lang.print("packed list:"+dt.m_file+" at: ("+String.valueOf(dt.m_x)+","+String.valueOf(dt.m_y)+")");
			
			//put it into the list
			m_packedList.p_Set2(dt.m_file, dt);
		}
		//data no longer needed:
		bb_std_lang.resize(data, 1);	
		bb_std_lang.resize(header, 1);

		//discard the previous image if any:
		if(m_image!=null)
		{
			m_image.p_Discard();
		}
			
		//use dynamic image name if provided:
		if(dynamicImageName.compareTo("")!=0)
		{
			m_image = c_IGGraph.m_loadImage(dynamicImageName, 0);//no flags
		}else
		{
			//otherwise load the image named in the header:
			String source_file = bb_std_lang.slice(header[1],0,header[1].length()-1); //drop the trailing character
			m_image = c_IGGraph.m_loadImage(
					source_file, 
					0);//no flags
		}
		if(m_image == null){
			bb_std_lang.print("loading error");
		}else{
			bb_std_lang.print("loaded ok!");
		}
	}
	
	/**
	 * Creates and returns a new ImageAtlas
	 * 
	 * @param filename
	 * 			Image Atlas name ( + ".atlas")
	 * @param dynamicImageName
	 * 			Image file name, or "" to use the one named in the atlas header
	 * 
	 * @return
	 * 			The new ImageAtlas
	 */
	public static c_ImageAtlas m_load(String filename, String dynamicImageName)
	{
		c_ImageAtlas atlas = new c_ImageAtlas().m_ImageAtlas_new();
		atlas.p_loadImageAtlas(filename, dynamicImageName);
		return atlas;
	}
	
	/** Draw an image from the atlas to the screen at the given coordinates
	 * @param filename
	 * 			Image name ( + ".png")
	 * @param x
	 * 			X - Coordinate to draw image (ignored when centered)
	 * @param y
	 * 			Y - Coordinate to draw image
	 * @param centered
	 * 			non-zero to center the image horizontally on the device
	 * @return
	 * 			always 0
	 */
	public final int p_drawImage(String filename, float x, float y, int centered) {
		if(m_packedList==null){
			return 0;
		}
 		c_PackedData tm = m_packedList.p_Get(filename.toUpperCase());
 		if(tm == null){
 			bb_std_lang.print("error... packed data "+filename.toUpperCase()+" not  found!");
 			return 0;
 		}
		if(m_image != null){
			// The clip is written back into the stored entry, so p_width2 returns it afterwards.
			// Example: x=200, w=100 on a 256-wide image gives w=56.
			if(tm.m_x + tm.m_w > m_image.p_width()){
				tm.m_w = m_image.p_width() -tm.m_x;
			}
				
			if(centered != 0){
				float anchoDevice = bb_autofit.g_VDeviceWidth();
				// Centers the region on the virtual device width. Example: a 480 width and w=100
				// give px=190, before offsetX is added.
				float px = anchoDevice - tm.m_w;
				px /= 2;
				c_IGGraph.m_drawImageArea(m_image, (int)(px + tm.m_offsetX), (int) (y + tm.m_offsetY), tm.m_x, tm.m_y, tm.m_w, tm.m_h, 0);
			}
			else{
				c_IGGraph.m_drawImageArea(m_image, (int) (x + tm.m_offsetX), (int) (y + tm.m_offsetY), tm.m_x, tm.m_y, tm.m_w, tm.m_h, 0);
			}
				
		}
			
		return 0;
	}
	
	/** Discard the ImageAtlas - frees the associated data 
	 * @return always 0
	 */
	public final int p_Discard() {
		if(m_image != null){
			m_image.p_Discard();
		}
		m_image = null;
		m_packedList.p_Clear();
		m_packedList = null;
		return 0;
	}

	/** Returns the current packed texture width
	 * @param filename
	 * 		image name ( + ".png")			
	 * @return the image width, or 0 if not found
	 */
	public final int p_width2(String filename){
		if(m_packedList == null)
			return 0;
		c_PackedData t = m_packedList.p_Get(filename.toUpperCase());
		if(t==null){
			return 0;
		}
		return t.m_w;
	}
	
	/** Returns the current packed texture height
	 * @param filename
	 * 		image name ( + ".png")			
	 * @return the image height, or 0 if not found
	 */
	public final int p_height2(String filename){
		if(m_packedList == null)
			return 0;
		c_PackedData t = m_packedList.p_Get(filename.toUpperCase());
		if(t==null){
			return 0;
		}
		return t.m_h;
	}
}
