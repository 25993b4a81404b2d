package br.dorvavo.deinf.laws.nclinTime;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

class DOMParserTest {

	private DOMParser parser;

	/** An NCL document with the given head and body contents, indented. */
	private static String ncl(String head, String body) {
		return "<ncl id=\"doc\">\n\t<head>\n\t\t" + head + "\n\t</head>\n\t<body id=\"corpo\">\n\t\t" + body
				+ "\n\t</body>\n</ncl>\n";
	}

	/** Runs exe with the new and old documents and returns the lines written to saida.txt. */
	private List<String> saida(String novo, String velho) throws Exception {
		parser = new DOMParser();
		parser.exe(novo, velho);
		return Files.readAllLines(Paths.get(parser.Path + "saida.txt"));
	}

	@Test
	void mainEmptiesSaida() throws Exception {
		Path saida = Paths.get(DOMParser.class.getProtectionDomain().getCodeSource().getLocation().toURI())
				.resolve("live/saida.txt");
		Files.writeString(saida, "addNode(baseID,doc,body,media0.xml)\n");
		DOMParser.main(new String[0]);
		assertEquals(0, Files.size(saida));
	}

	@Test
	void exeWritesAddAndRemoveCommandsAndTheAddedXml() throws Exception {
		String novo = ncl("", "<port id=\"p2\" component=\"m2\"/><media id=\"m1\"/>"
				+ "<media id=\"m2\" src=\"b.png\"><property name=\"top\" value=\"10\"/></media>");
		String velho = ncl("", "<media id=\"m1\"/><media id=\"m3\" src=\"c.png\"/>");
		assertEquals(List.of("addInterface(baseID,doc,corpo,port0.xml)", "addNode(baseID,doc,body,media1.xml)",
				"removeNode(baseID,doc,corpo,m3)"), saida(novo, velho));
		Element media = parser.parserXML(new File(parser.Path + parser.nomeDiretorio + "/media1.xml"))
				.getDocumentElement();
		assertEquals("media", media.getNodeName());
		assertEquals("b.png", media.getAttribute("src"));
		Element property = (Element) media.getElementsByTagName("property").item(0);
		assertEquals("10", property.getAttribute("value"));
	}

	@Test
	void exeReturnsTheRegionBaseCommand() throws Exception {
		String novo = ncl("<regionBase id=\"rb\"><region id=\"r1\" width=\"50%\"/></regionBase>", "");
		String velho = ncl("<regionBase id=\"rb\"><region id=\"r1\" width=\"40%\"/></regionBase>", "");
		String comando = new DOMParser().exe(novo, velho);
		assertEquals("addRegionBase(baseID,doc,regionBase0.xml)\n", comando);
	}

	@Test
	void parserXmlReadsAnNclFile(@TempDir Path pasta) throws Exception {
		Path arquivo = pasta.resolve("doc.ncl");
		Files.writeString(arquivo, ncl("", "<media id=\"m1\"/>"));
		assertEquals("ncl", new DOMParser().parserXML(arquivo.toFile()).getDocumentElement().getNodeName());
	}
}
