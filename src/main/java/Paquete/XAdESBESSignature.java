/*
 * Signs an XML file with an enveloped XAdES-BES signature through xades4j and writes the signed
 * document to a file. The single method parses the source into a namespace-aware DOM, signs its
 * root element with the key from a PKCS#12 store opened with one password, and then serializes the
 * whole DOM to Nombre inside Carpeta.
 */
package Paquete;

import java.io.File;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import xades4j.algorithms.EnvelopedSignatureTransform;
import xades4j.production.*;
import xades4j.providers.impl.*;

public class XAdESBESSignature {

	// Firma Origen con XAdES-BES (firma envuelta) y lo guarda en Carpeta/Nombre
	public static void firmar( String Origen, String Certificado, String Clave, String Carpeta, String Nombre ) {
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			Document doc = dbf.newDocumentBuilder().parse(new File(Origen));

			// La misma clave abre el almacen PKCS#12 y su entrada
			new XadesBesSigningProfile(FileSystemKeyStoreKeyingDataProvider
					.builder("PKCS12", Certificado, KeyStoreKeyingDataProvider.SigningCertificateSelector.single())
					.storePassword(Clave::toCharArray)
					.entryPassword((alias, cert) -> Clave.toCharArray())
					.build()).newSigner().sign(
					new SignedDataObjects(new DataObjectReference("").withTransform(new EnvelopedSignatureTransform())),
					doc.getDocumentElement());

			// Signing adds the signature under the root element, so writing the whole DOM gives
			// the original content plus the signature.
			TransformerFactory.newInstance().newTransformer().transform(
					new DOMSource(doc), new StreamResult(new File(Carpeta, Nombre)));
		}catch(Exception e){
			// Any failure, such as a wrong password, is only printed and not thrown to the caller,
			// and a failure during signing leaves no output file.
			e.printStackTrace();
		}
	}
}
