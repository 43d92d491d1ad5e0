package Paquete;

import java.io.BufferedReader;
import java.io.FileReader;

public class firmar {

	public static void main( String[] Cadena ) {
		
		String	Carpeta="";
		String	Nombre="";
		
		// Folder "abc" and name "x" read c:/MMfirma-E/firma/abc/clave.txt and sign ORI-x.xml. With
		// no arguments it reads firma/clave.txt and ORI-origen.xml. A single argument leaves the
		// name empty, giving ORI-.xml.
		if (Cadena.length != 0) {
			for (int i=0;i<Cadena.length;i++){
				
				if (i==0) {		
					Carpeta ="/"+Cadena[0]+"/"; 
				}
				if (i==1) {		
					Nombre =Cadena[1]; 
				}					
			}
		} else {
			Carpeta ="/";
			Nombre ="origen";
		}

		FileReader fr = null;
		BufferedReader br = null;

		// Cadena de texto donde se guardara el contenido del archivo
		String contenidofile = "";

		try {
		    // Apertura del fichero y creacion de BufferedReader para poder
		    // hacer una lectura comoda (disponer del metodo readLine()).
			String FullName = "c:/MMfirma-E/firma"+	Carpeta+"clave.txt"; 
		    fr = new FileReader (FullName);
		    br = new BufferedReader(fr);
		      
		    // Lectura del fichero
		    String linea;
		    // Lines are joined without separators, so line breaks in the key file are dropped.
		    while((linea=br.readLine())!=null)
		    	contenidofile += linea;
		      
		}catch(Exception e){
			e.printStackTrace();
			return;
		}finally{
		   // En el finally cerramos el fichero, para asegurarnos
		   // que se cierra tanto si todo va bien como si salta 
		   // una excepcion.
		   try{                    
		      if( null != br ){   
		         br.close();     
		      }                  
		   }catch (Exception e){ 
		   } 
		}
		
		XAdESBESSignature.firmar( 
				"c:/MMfirma-E/ORI-"+Nombre+".xml",
				"c:/MMfirma-E/firma"+Carpeta+"certificado.p12",
				contenidofile,
				"c:/MMfirma-E",
				"FIR-"+Nombre+".xml");	
	
	}
}
