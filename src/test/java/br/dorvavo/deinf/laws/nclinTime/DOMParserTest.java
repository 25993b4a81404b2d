/*
 * Checks DOMParser.exe by giving it a new and an old NCL text, then comparing the lines it writes
 * to saida.txt under parser.Path, or the string it returns, with the expected commands. The
 * helpers ncl and saida build the documents and run each comparison on a fresh parser, so the
 * parser field always holds the latest run. The cases cover elements matched by id, by name or by
 * attributes alone, property value changes, links and binds, nested bases, and the numbering of
 * the XML files written for added elements.
 */
package br.dorvavo.deinf.laws.nclinTime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

class DOMParserTest {

	/**
	 * Assigned by saida so that a test can read Path and nomeDiretorio of the run just made; it
	 * stays null until saida is called.
	 */
	private DOMParser parser;

	/** An NCL document with the given head and body contents, indented. */
	private static String ncl(String head, String body) {
		// The body carries the id corpo while its tag is body, so the expected lines show which of
		// the two ends up as the composite id, corpo in some commands and body in others.
		return "<ncl id=\"doc\">\n\t<head>\n\t\t" + head + "\n\t</head>\n\t<body id=\"corpo\">\n\t\t" + body
				+ "\n\t</body>\n</ncl>\n";
	}

	/** Runs exe with the new and old documents and returns the lines written to saida.txt. */
	private List<String> saida(String novo, String velho) throws Exception {
		// The field is overwritten on each call, so after several saida calls in one test only the
		// last run can be inspected.
		parser = new DOMParser();
		parser.exe(novo, velho);
		// The lines are read back from the file under parser.Path, so these checks see what exe
		// wrote rather than what it returned.
		return Files.readAllLines(Paths.get(parser.Path + "saida.txt"));
	}

	@Test
	void mainEmptiesSaida() throws Exception {
		// This is the live/saida.txt beside the compiled DOMParser class, the file main is
		// expected to truncate.
		Path saida = Paths.get(DOMParser.class.getProtectionDomain().getCodeSource().getLocation().toURI())
				.resolve("live/saida.txt");
		// Prefilling the file with one line makes a size of zero afterwards show that main emptied
		// it.
		Files.writeString(saida, "addNode(baseID,doc,body,media0.xml)\n");
		DOMParser.main(new String[0]);
		assertEquals(0, Files.size(saida));
	}

	@Test
	void exeWritesAddAndRemoveCommandsAndTheAddedXml() throws Exception {
		String novo = ncl("", "<port id=\"p2\" component=\"m2\"/><media id=\"m1\"/>"
				+ "<media id=\"m2\" src=\"b.png\"><property name=\"top\" value=\"10\"/></media>");
		String velho = ncl("", "<media id=\"m1\"/><media id=\"m3\" src=\"c.png\"/>");
		LocalDate dia = LocalDate.now();
		// Added files are numbered across element kinds in the order added: the port is 0, so m2,
		// present only in the new document, becomes media1. The unchanged m1 gets no line, and m3,
		// present only in the old document, is removed by its id.
		assertEquals(List.of("addInterface(baseID,doc,corpo,port0.xml)", "addNode(baseID,doc,body,media1.xml)",
				"removeNode(baseID,doc,corpo,m3)"), saida(novo, velho));
		String pasta = dia.getDayOfMonth() + "-" + dia.getMonthValue() + "-" + dia.getYear() + "_";
		// The folder name starts with day, month and year, unpadded and joined by hyphens, then an
		// underscore. The check also passes if the date rolled over since dia was read, so a run
		// at midnight does not fail.
		assertTrue(parser.nomeDiretorio.startsWith(pasta) || !dia.equals(LocalDate.now()), parser.nomeDiretorio);
		// Parsing the written media1.xml shows that the whole subtree was saved, the nested
		// property included.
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
		// Only the inner region's width differs, yet the return is one addRegionBase for the whole
		// base, ending in a newline.
		String comando = new DOMParser().exe(novo, velho);
		assertEquals("addRegionBase(baseID,doc,regionBase0.xml)\n", comando);
	}

	@Test
	void parserXmlReadsAnNclFile(@TempDir Path pasta) throws Exception {
		Path arquivo = pasta.resolve("doc.ncl");
		Files.writeString(arquivo, ncl("", "<media id=\"m1\"/>"));
		// parserXML takes a File, so the JUnit temp directory supplies a real path that is deleted
		// after the test.
		assertEquals("ncl", new DOMParser().parserXML(arquivo.toFile()).getDocumentElement().getNodeName());
	}

	// exe on ordinary documents: no NullPointerException

	@Test
	void missingAttributeIsNotEqual() throws Exception {
		// The old m1 lacks the descriptor attribute, so the two count as unequal and m1 is sent
		// again as media0.xml.
		assertEquals(List.of("addNode(baseID,doc,body,media0.xml)"),
				saida(ncl("", "<media id=\"m1\" src=\"a.png\" descriptor=\"d1\"/>"),
						ncl("", "<media id=\"m1\" src=\"a.png\"/>")));
	}

	@Test
	void elementsWithoutIdAreMatchedByNameAndAttributes() throws Exception {
		String doc = ncl("<meta name=\"autor\" content=\"x\"/><descriptorBase id=\"db\"><descriptor id=\"d1\">"
				+ "<descriptorParam name=\"soundLevel\" value=\"1\"/></descriptor></descriptorBase>",
				"<switch id=\"s1\"><defaultComponent component=\"m1\"/><media id=\"m1\"/></switch>");
		// meta, descriptorParam and defaultComponent have no id, yet comparing a document with
		// itself must give an empty list.
		assertEquals(List.of(), saida(doc, doc));
		String base = "<connectorBase id=\"cb\"><importBase alias=\"%s\" documentURI=\"a.ncl\"/></connectorBase>";
		// Only the alias differs; the importBase has no id, so it is matched by its attributes and
		// added again inside cb.
		assertEquals(List.of("addImportBase(baseID,doc,cb,importBase0.xml)"),
				saida(ncl(String.format(base, "conn"), ""), ncl(String.format(base, "conn2"), "")));
	}

	@Test
	void removalSkipsSiblingsWithoutIdOrName() throws Exception {
		String media = "<media id=\"video\"><area id=\"a1\" begin=\"2s\"/><property name=\"top\" value=\"10\"/>%s</media>";
		String novo = ncl("<meta name=\"a\" content=\"b\"/>", String.format(media, ""));
		String velho = ncl("<meta name=\"a\" content=\"b\"/><descriptorBase id=\"db\"/>",
				String.format(media, "<property name=\"left\" value=\"20\"/>"));
		// Only the head's descriptorBase and the extra left property are removed. The property is
		// named by its name attribute, since it has no id.
		assertEquals(List.of("removeDescriptorBase(baseID,doc,db)", "removeInterface(baseID,doc,video,left)"),
				saida(novo, velho));
		String base = "<connectorBase id=\"cb\"><causalConnector id=\"c1\"/>%s</connectorBase>";
		// The removed importBase has neither id nor name, so the id slot of the command is written
		// as null.
		assertEquals(List.of("removeImportBase(baseID,doc,cb,null)"), saida(ncl(String.format(base, ""), ""),
				ncl(String.format(base, "<importBase alias=\"x\" documentURI=\"c.ncl\"/>"), "")));
	}

	@Test
	void propertiesAreLookedUpByName() throws Exception {
		String media = "<media id=\"video\"><area id=\"a1\" begin=\"2s\"/><property name=\"top\" value=\"%s\"/>"
				+ "<property name=\"left\" value=\"20\"/>%s</media>";
		String velho = ncl("", String.format(media, "10", ""));
		// Equal values give no line, a changed top gives setPropertyValue rather than a remove and
		// add, and a new width property is added as an interface of video.
		assertEquals(List.of(), saida(ncl("", String.format(media, "10", "")), velho));
		assertEquals(List.of("setPropertyValue(baseID,doc,video,top,50)"),
				saida(ncl("", String.format(media, "50", "")), velho));
		assertEquals(List.of("addInterface(baseID,doc,video,property0.xml)"),
				saida(ncl("", String.format(media, "10", "<property name=\"width\" value=\"5\"/>")), velho));
		String semValor = ncl("", "<media id=\"m1\"><property name=\"top\" externable=\"true\"/></media>");
		assertEquals(List.of(), saida(semValor, semValor));
	}

	@Test
	void onlyLinksAreComparedAsLinks() throws Exception {
		String link = "<link id=\"l1\" xconnector=\"c\"><bind role=\"onBegin\" component=\"m1\"/>"
				+ "<bind role=\"start\" component=\"m2\"/></link>";
		// The identical links give no line; only the new m2 is added, under body.
		assertEquals(List.of("addNode(baseID,doc,body,media0.xml)"),
				saida(ncl("", "<media id=\"m1\"/><media id=\"m2\"/>" + link), ncl("", "<media id=\"m1\"/>" + link)));
	}

	@Test
	void onlyBindsAreComparedAsBinds() throws Exception {
		String doc = ncl("", "<media id=\"m1\"/><media id=\"m2\"/><link id=\"l1\" xconnector=\"c\">"
				+ "<linkParam name=\"delay\" value=\"2s\"/><bind role=\"onBegin\" component=\"m1\"/>"
				+ "<bind role=\"start\" component=\"m2\"/><bind role=\"stop\" component=\"m1\"/></link>");
		assertEquals(List.of(), saida(doc, doc));
	}

	// exe sends only the commands needed

	@Test
	void regionBaseWithRegions() throws Exception {
		String base = "<regionBase id=\"rb\"><region id=\"r1\" width=\"%s\"/>%s</regionBase>";
		String velho = ncl(String.format(base, "50%", ""), "");
		assertEquals(List.of(), saida(velho, velho));
		assertEquals(List.of("addRegionBase(baseID,doc,regionBase0.xml)"),
				saida(ncl(String.format(base, "40%", ""), ""), velho));
		assertEquals(List.of("removeRegion(baseID,doc,rgOld)"),
				saida(velho, ncl(String.format(base, "50%", "<region id=\"rgOld\"/>"), "")));
		String descriptorBase = "<descriptorBase id=\"db\"/>";
		assertEquals(List.of("addRegionBase(baseID,doc,regionBase0.xml)"),
				saida(ncl(String.format(base, "50%", "") + descriptorBase, ""), ncl(descriptorBase, "")));
	}

	@Test
	void equalCompositeRules() throws Exception {
		String doc = ncl("<ruleBase id=\"rules\"><compositeRule id=\"cr\" operator=\"and\">"
				+ "<rule id=\"r1\" var=\"x\" comparator=\"eq\" value=\"1\"/></compositeRule></ruleBase>", "");
		assertEquals(List.of(), saida(doc, doc));
	}

	@Test
	void equalCompoundConnectorsWrittenIndented() throws Exception {
		String doc = ncl("""
				<connectorBase>
							<causalConnector id="onBeginStartStop">
								<simpleCondition role="onBegin"/>
								<compoundAction operator="seq">
									<simpleAction role="start"/>
									<simpleAction role="stop"/>
								</compoundAction>
							</causalConnector>
						</connectorBase>""", "");
		// The text block keeps newlines and tabs between elements, and identical connectors must
		// still give no lines.
		assertEquals(List.of(), saida(doc, doc));
	}

	@Test
	void transitions() throws Exception {
		String base = "<transitionBase id=\"tb\"><transition id=\"fade\" type=\"fade\" dur=\"%s\"/>%s</transitionBase>";
		// Unlike a region, a changed transition is sent again on its own as addTransition rather
		// than by resending its base.
		assertEquals(List.of("addTransition(baseID,doc,transition0.xml)"),
				saida(ncl(String.format(base, "1s", ""), ""), ncl(String.format(base, "2s", ""), "")));
		assertEquals(List.of("removeTransition(baseID,doc,wipe)"), saida(ncl(String.format(base, "1s", ""), ""),
				ncl(String.format(base, "1s", "<transition id=\"wipe\" type=\"barWipe\"/>"), "")));
	}

	@Test
	void flagsDoNotCarryOverToSiblings() throws Exception {
		String link = "<media id=\"m1\"/><link id=\"l1\" xconnector=\"c\"><bind role=\"start\" component=\"m1\"/></link>";
		// A link before the new context must not stop the context from being added, here under
		// corpo.
		assertEquals(List.of("addNode(baseID,doc,corpo,context0.xml)"),
				saida(ncl("", link + "<context id=\"ctx\"/>"), ncl("", link)));
		String regionBase = "<regionBase id=\"rb\"><region id=\"r1\"/></regionBase>";
		assertEquals(List.of("addTransitionBase(baseID,doc,transitionBase0.xml)"),
				saida(ncl("<transitionBase id=\"tb\"/>" + regionBase, ""), ncl(regionBase, "")));
	}

	@Test
	void exeReturnsOnlyTheGatheredCommands() throws Exception {
		String base = "<ruleBase id=\"rules\"><rule id=\"r1\" var=\"x\" comparator=\"eq\" value=\"%s\"/></ruleBase>";
		// The return holds each gathered command followed by a newline; the changed rule value
		// gives a single addRule line.
		assertEquals("addRule(baseID,doc,rule0.xml)\n",
				new DOMParser().exe(ncl(String.format(base, "2"), ""), ncl(String.format(base, "1"), "")));
	}
}
