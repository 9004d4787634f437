package com.dravivex.seuil.customs;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;

public class Fichier
{
	/**
	 * Inscrire du texte dans un fichier
	 * @param w
	 * @param chaine
	 */
	public static void ecrire(Writer w, String chaine) {
		// Closing the buffer also closes w, so the caller cannot write to it afterwards. It is
		// closed on an error too.
		try (BufferedWriter output = new BufferedWriter(w)) {
			output.write(chaine);
			output.flush();
		} catch (IOException ioe) {
			// Errors are only printed; the caller gets no sign of failure.
			ioe.printStackTrace();
		}

	}
	
	/**
	 * Inscrire du texte dans un fichier
	 * @param fichier
	 * @param chaine
	 */
	public static void ecrire(String fichier, String chaine) {
		// true opens in append mode, so text is added after the existing content.
		try (FileWriter fw = new FileWriter(fichier,true);
			 BufferedWriter output = new BufferedWriter(fw)) {
			output.write(chaine);
			output.flush();
		} catch(IOException ioe){
			ioe.printStackTrace();
		}
	}
	
	/**
	 * si un fichier existe
	 * @param fichier
	 * @return vrai quil existe sinon on ne sait pas
	 */
	public static boolean fichierExiste(String fichier) {
		File ips = new File(fichier);
		return ips.exists();
	}

	/**
	 * Lire dans un fichier
	 * @param fichier
	 * @return le fichier en string
	 */
	public static String lire(String fichier) {
		String chaine="";
		// Reads with the platform default charset. The file is closed on an error too.
		try (InputStream ips=new FileInputStream(fichier); 
			 InputStreamReader ipsr=new InputStreamReader(ips);
			 BufferedReader br=new BufferedReader(ipsr)) {
			String ligne;
			while ((ligne=br.readLine())!=null){
				// Every line, the last included, ends with "\n"; an empty file gives "". On error,
				// the text read so far is returned.
				chaine+=ligne+"\n";
			}
		} 
		catch (Exception e){
			e.printStackTrace();
		}
		return chaine;
	}

	/**
	 * Lire par le Reader
	 * @param r un reader pour lire le fichier
	 * @return le fichier en string
	 */
	public static String lire(Reader r) {
		String chaine="";
		try (BufferedReader br=new BufferedReader(r)) {
			String ligne;
			while ((ligne=br.readLine())!=null){
				chaine+=ligne+"\n";
			}
		} 
		catch (Exception e){
			e.printStackTrace();
		}
		return chaine;
		
	}
}
