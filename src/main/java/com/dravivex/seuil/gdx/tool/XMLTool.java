/*
 * Reads child element text from parsed XML, trying the given labels in order.
 */
package com.dravivex.seuil.gdx.tool;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;

public class XMLTool {
	private static Array<String> arrayStr = new Array<String>();
    
    public static String getText(XmlReader.Element e, String... labels)
    {
        arrayStr.clear();
        for (String l : labels) {
            // The first label with child text wins; none gives null.
            if (e.hasChild(l) && e.getChildByName(l).getText() != null) {
                return e.get(l);
            }
        }
        return null;
    }
    
    public static Array<String> getTextSplit(XmlReader.Element e, String split, String... labels)
    {
        // Collects split parts from every matching label into one shared static array, which the
        // next call clears.
        arrayStr.clear();
        for (String l : labels) {
            if (e.hasChild(l) && e.getChildByName(l).getText() != null) {
                for (String s : e.get(l).split(split)) arrayStr.add(s);
            }
        }
        return arrayStr;
    }
}
