/*
 * Keeps named colours in groups, each group a map from entry name to a libGDX Color, filled with
 * built-in defaults on construction. Lookups fall back to white instead of failing, and setColor
 * adds or replaces single entries, creating the group when needed. getStringSave flattens all
 * groups into one text form that loadFromString parses back, replacing the whole palette.
 */
package com.dravivex.seuil.gdx.base;

import com.badlogic.gdx.graphics.Color;

import java.util.HashMap;

/**
 * 
 * Color palettes
 */
public class ColorPalette
{
	/**
	 * Maps a group name to its colour map; names are unique within a group, and HashMap iteration
	 * order is not fixed, so the order of saved groups and entries can vary.
	 */
	private HashMap<String, HashMap<String, Color>> groups = new HashMap<String, HashMap<String, Color>>();

	public ColorPalette()
	{
		loadDefault();
	}

	public Color getColor(String group, String name)
	{
		// An unknown group or an unknown name inside a known group both return Color.WHITE rather
		// than null, e.g. getColor("grid", "missing") gives white.
		return (!groups.containsKey(group)) ? Color.WHITE : !groups.get(group).containsKey(name) ? Color.WHITE : groups.get(group).get(name);
	}

	private void loadDefault()
	{
		// Channels are given on a 0–255 scale and divided by 255 to fit libGDX's 0–1 float range,
		// e.g. 37f / 255 is about 0.145.
		HashMap<String, Color> game_Profile1 = new HashMap<String, Color>();
		game_Profile1.put("playLock000", Color.BLACK);
		game_Profile1.put("playLock001", new Color(37f / 255, 38f / 255, 131f / 255, 1f));
		game_Profile1.put("playLock002", new Color(17f / 255, 9f / 255, 243f / 255, 1f));
		game_Profile1.put("playLock010", new Color(32f / 255, 127f / 255, 0f / 255, 1f));
		game_Profile1.put("playLock011", new Color(52f / 255, 115f / 255, 158f / 255, 1f));
		game_Profile1.put("playLock012", new Color(0f / 255, 114f / 255, 255f / 255, 1f));
		game_Profile1.put("playLock020", new Color(76f / 255, 214f / 255, 0f / 255, 1f));
		game_Profile1.put("playLock021", new Color(78f / 255, 255f / 255, 145f / 255, 1f));
		game_Profile1.put("playLock022", new Color(47f / 255, 210f / 255, 210f / 255, 1f));
		game_Profile1.put("playLock100", new Color(152f / 255, 5f / 255, 0f / 255, 1f));
		game_Profile1.put("playLock101", new Color(122f / 255, 0f / 255, 131f / 255, 1f));
		game_Profile1.put("playLock102", new Color(100f / 255, 13f / 255, 255f / 255, 1f));
		game_Profile1.put("playLock110", new Color(140f / 255, 128f / 255, 0f / 255, 1f));
		game_Profile1.put("playLock111", Color.GRAY);
		game_Profile1.put("playLock112", new Color(131f / 255, 123f / 255, 242f / 255, 1f));
		game_Profile1.put("playLock120", new Color(177f / 255, 255f / 255, 0f / 255, 1f));
		game_Profile1.put("playLock121", new Color(110f / 255, 255f / 255, 48f / 255, 1f));
		game_Profile1.put("playLock122", new Color(163f / 255, 255f / 255, 255f / 255, 1f));
		game_Profile1.put("playLock200", new Color(247f / 255, 40f / 255, 0f / 255, 1f));
		game_Profile1.put("playLock201", new Color(247f / 255, 29f / 255, 107f / 255, 1f));
		game_Profile1.put("playLock202", new Color(236f / 255, 55f / 255, 218f / 255, 1f));
		game_Profile1.put("playLock210", new Color(252f / 255, 157f / 255, 0f / 255, 1f));
		game_Profile1.put("playLock211", new Color(249f / 255, 98f / 255, 128f / 255, 1f));
		game_Profile1.put("playLock212", new Color(250f / 255, 144f / 255, 255f / 255, 1f));
		game_Profile1.put("playLock220", new Color(255f / 255, 255f / 255, 0f / 255, 1f));
		game_Profile1.put("playLock221", new Color(255f / 255, 255f / 255, 103f / 255, 1f));
		game_Profile1.put("playLock222", Color.WHITE);
		groups.put("game_Profile1", game_Profile1);

		HashMap<String, Color> grid = new HashMap<String, Color>();
		// These groups give channels directly as 0–1 floats; an alpha below 1, as in streakLight
		// at 0.5, makes the colour translucent.
		grid.put("streak", new Color(0f, 0.4f, 1f, 1f));
		grid.put("streakLight", new Color(1f, 1f, 1f, 0.5f));
		groups.put("grid", grid);

		HashMap<String, Color> button2_Profile1 = new HashMap<String, Color>();
		button2_Profile1.put("borderCentre", Color.RED);
		button2_Profile1.put("borderCentreSelected", Color.GREEN);
		button2_Profile1.put("borderBord", new Color(1f, 1f, 1f, 0.5f));
		button2_Profile1.put("center", new Color(0.25f, 0.25f, 0.5f, 0.8f));
		groups.put("button2_Profile1", button2_Profile1);

		HashMap<String, Color> button2_Profile2 = new HashMap<String, Color>();
		button2_Profile2.put("Cint", new Color(0.25f, 0.5f, 1f, 1f));
		button2_Profile2.put("Bcoin", new Color(1f, 1f, 1f, 0f));
		button2_Profile2.put("BcoinSelected", new Color(0.3f, 1f, 0.1f, 1f));
		button2_Profile2.put("Bint", new Color(0.25f, 0.5f, 1f, 1f));
		button2_Profile2.put("Bcentre", new Color(1f, 0.1f, 0.1f, 1f));
		button2_Profile2.put("BcentreSelected", new Color(0.1f, 0.4f, 1f, 1f));
		button2_Profile2.put("Bext", new Color(0.1f, 0f, 0.2f, 1f));
		groups.put("button2_Profile2", button2_Profile2);
	}

	/**
	 * Builds groupName;entry=value,entry=value,/ for each group, with every entry and every group
	 * followed by its separator, e.g. "grid;streak=...,streakLight=...,/".
	 */
	public String getStringSave()
	{
		String res = "";
		for (String group : groups.keySet())
		{
			res += group + ";";
			HashMap<String, Color> hm = groups.get(group);
			for (String s : hm.keySet())
			{
				// rgba8888 packs the four channels into one int with red in the top byte, so a
				// colour whose red is 128 or more prints as a negative number, which parseInt
				// reads back correctly.
				res += s + "=" + Color.rgba8888(hm.get(s)) + ",";
			}
			res += "/";
		}
		return res;
	}

	/**
	 * Clears the current groups first, so afterwards the palette holds exactly what the string
	 * describes and none of the defaults.
	 */
	public void loadFromString(String valueString)
	{
		groups.clear();
		// String.split drops trailing empty strings, so the final '/' of a group and the final ','
		// of its entries add no empty group or entry.
		String[] groupsStr = valueString.split("/");
		for (int i = 0; i < groupsStr.length; i++)
		{
			String[] groupStr = groupsStr[i].split(";");
			HashMap<String, Color> hm = new HashMap<String, Color>();
			groups.put(groupStr[0], hm);
			// Expects the format written by getStringSave; a part without ';' or an entry without
			// '=' makes the array indexing throw, and a non-numeric value makes parseInt throw.
			String[] entrysStr = groupStr[1].split(",");
			for (int j = 0; j < entrysStr.length; j++)
			{
				String[] entryStr = entrysStr[j].split("=");
				// The int constructor unpacks an rgba8888 value, inverting Color.rgba8888 to 8-bit
				// precision per channel.
				hm.put(entryStr[0], new Color(Integer.parseInt(entryStr[1])));
			}
		}
	}

	/**
	 * Takes channels on a 0–255 scale and divides each by 255, e.g. setColor("grid", "streak", 0,
	 * 102, 255, 255) stores (0, 0.4, 1, 1); an existing name in the group is overwritten.
	 */
	public void setColor(String group, String name, int r, int g, int b, int a)
	{
		if (!groups.containsKey(group))
		{
			HashMap<String, Color> hm = new HashMap<String, Color>();
			groups.put(group, hm);
		}
		HashMap<String, Color> hm = groups.get(group);
		hm.put(name, new Color(r / 255f, g / 255f, b / 255f, a / 255f));

	}
}
