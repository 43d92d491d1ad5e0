/*
 * Tests that firmar.main signs a small XML file when given a certificate and password placed on
 * disk, and that it produces no signed file when the password is wrong.
 */
package Paquete;

import static org.junit.Assert.*;
import java.nio.file.*;
import org.junit.Test;

public class firmarTest {

	/**
	 * Builds the layout the test expects firmar.main to use: the store and password under
	 * firma/Carpeta, the source as ORI-Nombre.xml. Returns the expected FIR-Nombre.xml path.
	 */
	static Path firmarCon( String Carpeta, String Nombre, String Clave ) throws Exception {
		Path dir = Paths.get("c:/MMfirma-E/firma", Carpeta);
		Files.createDirectories(dir);
		Files.copy(firmarTest.class.getResourceAsStream("/certificado.p12"), dir.resolve("certificado.p12"), StandardCopyOption.REPLACE_EXISTING);
		Files.writeString(dir.resolve("clave.txt"), Clave);
		Files.writeString(Paths.get("c:/MMfirma-E/ORI-" + Nombre + ".xml"), "<a><b>1</b><b>2</b></a>");
		Path fir = Paths.get("c:/MMfirma-E/FIR-" + Nombre + ".xml");
		// Removes output from an earlier run, so an old file cannot make claveErronea pass.
		Files.deleteIfExists(fir);
		firmar.main(new String[] { Carpeta, Nombre });
		return fir;
	}

	@Test
	public void firma() throws Exception {
		String xml = Files.readString(firmarCon("abc", "x", "secreto"));
		assertTrue(xml.contains("<b>1</b><b>2</b>") && xml.contains("SignatureValue>") && xml.contains("SignedProperties"));
	}

	@Test
	public void claveErronea() throws Exception {
		// Uses a password other than the one that works in firma, so no signed file may appear.
		assertFalse(Files.exists(firmarCon("mal", "y", "otra")));
	}
}
