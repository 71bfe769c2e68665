/*
 * Reads game configuration from bundled XML with libGDX's XmlReader and builds domain objects:
 * stages with their icon grids, achievements, and the answer and tip lists of a level element.
 * Stage reading first parses game.xml for the stage list, then parses a second file named after
 * each stage's enum value. A stage's enum attribute must therefore match both a LogoStageEnum
 * constant and a config file. The store catalogue is built in code rather than read. The three XML
 * readers catch every exception and print it, so callers get a partial list or a partly filled
 * Stage instead of an exception.
 */
package com.org.comman;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;
import com.org.domain.Good;
import com.org.domain.GoodEnum;
import com.org.domain.Item;
import com.org.domain.LogoStageEnum;
import com.org.domain.Stage;
import com.org.domain.achievement.Achievement;

import java.util.ArrayList;
import java.util.List;

public class StageUtil {
	
	/**
	 * Collects the text of each answer under the first answers child, in document order; expects
	 * at least one answers child.
	 */
	public static List<String> getAnswers(Element element){
		List<String> lst = new ArrayList<String>();
		Array<Element> elements = element.getChildrenByName("answers").get(0).getChildrenByName("answer");
		for(Element el : elements){
			lst.add(el.getText());
		}
		
		return lst;
	}
	
	
	/**
	 * Fixed store catalogue in display order: four goods each of hint, resolve and recover, then
	 * six dollar goods whose last argument is the price written without its decimal point, for
	 * example 1.99f with "199".
	 */
	public static List<Good> readStore(){
		List<Good> goods = new ArrayList<Good>();
		
		goods.add(new Good(50.0f, GoodEnum.hint, 10, ""));
		goods.add(new Good(250.0f, GoodEnum.hint, 50, ""));
		goods.add(new Good(1000.0f, GoodEnum.hint, 250, ""));
		goods.add(new Good(2000.0f, GoodEnum.hint, 500, ""));
		
		goods.add(new Good(100.0f, GoodEnum.resolve, 1, ""));
		goods.add(new Good(500.0f, GoodEnum.resolve, 6, ""));
		goods.add(new Good(1000.0f, GoodEnum.resolve, 12, ""));
		goods.add(new Good(2000.0f, GoodEnum.resolve, 25, ""));
		
		goods.add(new Good(150.0f, GoodEnum.recover, 5, ""));
		goods.add(new Good(600.0f, GoodEnum.recover, 20, ""));
		goods.add(new Good(1000.0f, GoodEnum.recover, 35, ""));
		goods.add(new Good(2000.0f, GoodEnum.recover, 80, ""));
		
		goods.add(new Good(1.99f, GoodEnum.dollar, 500, "199"));
		goods.add(new Good(4.99f, GoodEnum.dollar, 1250, "499"));
		goods.add(new Good(9.99f, GoodEnum.dollar, 2600, "999"));
		goods.add(new Good(19.99f, GoodEnum.dollar, 5500, "1999"));
		goods.add(new Good(49.99f, GoodEnum.dollar, 13500, "4999"));
		goods.add(new Good(99.99f, GoodEnum.dollar, 27000, "9999"));
		
		return goods;
	}
	
	/**
	 * Returns the XML tips plus one generated tip, so the list is one entry longer than the tips
	 * in the XML.
	 */
	public static List<String> getTips(Element element){
		List<String> lst = new ArrayList<String>();
		Array<Element> elements = element.getChildrenByName("tips").get(0).getChildrenByName("tip");
		for(Element el : elements){
			lst.add(el.getText());
		}
		// Last tip: the first answer masked with underscores, keeping the outer letters
		String[] answerWords = element.getChildByName("answers").getChildrenByName("answer").get(0).getText().split(" ");
		StringBuffer sb = new StringBuffer();
		for(int i=0; i<answerWords.length; i++){
			String word = answerWords[i];
			// Longer words keep their first and last letters and show one underscore per hidden
			// letter: "Apple" gives "A _ _ _ e", since j runs from 0 to length-3. Words of three
			// letters or fewer keep only the first letter: "Cat" gives "C _ _".
			if(word.length()>3){
				sb.append(word.charAt(0)+ " ");
				for(int j=0; j<=word.length()-3; j++){
					sb.append("_ ");
				}
				sb.append(word.charAt(word.length()-1));
			}else{
				sb.append(word.charAt(0));
				for(int j=0; j<word.length()-1; j++){
					sb.append(" _");
				}
			}
			// Three spaces separate masked words, with none after the last.
			if(i != answerWords.length-1){
				sb.append("   ");
			}
		}
		lst.add(sb.toString());
		
		return lst;
	}
	
	/**
	 * Each achievement element gives a name from its attribute and a description from its text. On
	 * any exception the achievements read so far are returned.
	 */
	public static List<Achievement> readAchievementXml() {
		List<Achievement> lst = new ArrayList<Achievement>();
		XmlReader reader = new XmlReader();
		try
		{
			Log.i("newtime", "start read ach");
			Element roots = reader.parse(Gdx.files.internal("res/config/achievement.xml"));
			Log.i("newtime", "start read ...."+"\t"+roots.getChildCount());
			Array<Element> achs = roots.getChildrenByName("achievement");
			for(Element e : achs){
				Log.i("newtime", "start read ach1111");
				Achievement ac = new Achievement();
				ac.setName(e.getAttribute("name"));
				ac.setDescription(e.getText());
				lst.add(ac);
				Log.i("newtime", "the ac name="+ac.getName());
			}
			
		}catch(Exception e){
			e.printStackTrace();
			Log.i("newtime", "error is ....");
		}
		return lst;
	}
	
	
	public static List<Stage> readStageXml() {
		List<Stage> lst = new ArrayList<Stage>();
		XmlReader reader = new XmlReader();
		try
		{
			Element roots = reader.parse(Gdx.files.internal("res/config/game.xml"));
			Array<Element> stageElements = roots.getChildByName("stage-list").getChildrenByName("stage");
			// Stage numbers are 1-based in document order, so i counts from 1 and the element is
			// fetched at i-1.
			for(int i=1; i<=stageElements.size; i++){
				Element e = stageElements.get(i-1);
				Stage stage = new Stage();
				stage.setStageEnum(LogoStageEnum.valueOf(e.getAttribute("enum")));
				stage.setStageNo(i);
				stage.setUnlocked(Boolean.parseBoolean(e.getAttribute("unlock")));
				// A second file is parsed for each stage, named after its enum value.
				Element iconListEle = reader.parse(Gdx.files.internal("res/config/"+stage.getStageEnum().toString()+".xml"));
				
				Array<Element> iconElements = iconListEle.getChildByName("iconList").getChildrenByName("icon");
				
				List<Item> items = new ArrayList<Item>();
				for(Element ee:iconElements){
					// Only the number of icon elements matters. Items fill a four-column grid by
					// index: index/4 is the first argument and index%4 the second, so the sixth
					// icon (index 5) gives (1, 1).
					Item item = new Item(items.size()/4, items.size()%4);
					items.add(item);
				}
				stage.setItems(items);
				lst.add(stage);
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
		return lst;
	}
	
	
	/**
	 * Single-stage form of the reader above; stageNo is 1-based. On failure the returned Stage
	 * keeps only the fields set before the exception.
	 */
	public static Stage readStageXml(int stageNo) {
		Stage stage = new Stage();
		XmlReader reader = new XmlReader();
		try {
			Element roots = reader.parse(Gdx.files.internal("res/config/game.xml"));
			Array<Element> stageElements = roots.getChildByName("stage-list").getChildrenByName("stage");
			Element e = stageElements.get(stageNo - 1);
			stage.setStageEnum(LogoStageEnum.valueOf(e.getAttribute("enum")));
			stage.setStageNo(stageNo);
			stage.setUnlocked(Boolean.parseBoolean(e.getAttribute("unlock")));
			Element iconListEle = reader.parse(Gdx.files.internal("res/config/"+ stage.getStageEnum().toString() + ".xml"));

			Array<Element> iconElements = iconListEle.getChildByName("iconList").getChildrenByName("icon");

			List<Item> items = new ArrayList<Item>();
			for (Element ee : iconElements) {
				Item item = new Item(items.size() / 4, items.size() % 4);
				items.add(item);
			}
			stage.setItems(items);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stage;
	}

}
