/*
 * Compares two NCL documents passed as XML strings and writes editing commands to saida.txt. It
 * first emits adds, plus property value sets, for elements NCL1 has that NCL2 lacks or holds
 * differently, then removes for elements NCL2 has that NCL1 lacks. exe parses both strings and
 * makes a timestamped directory; visitaRoot then runs visitaNode over NCL1 against NCL2, followed
 * by visitaNode2 over NCL2 against NCL1. Each walk pairs an element with a sibling in the other
 * document by name and id (name for property), emits a command when no equal partner exists, and
 * descends only into pairs found equal. The compare methods judge bases, links, switches and
 * connectors by their children, and geraXML saves each added subtree to a numbered file whose name
 * is handed to the command builder. The constructor opens the writers and exe closes them, so an
 * instance serves one comparison; count, regionBaseId and documentId are shared by both walks.
 */
package br.dorvavo.deinf.laws.nclinTime;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.util.Calendar;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DOMParser {

	/**
	 * Collects, one per line, only some of the commands: region and rule adds, regionBase adds,
	 * ruleBase adds made while pairing siblings, and rule removes. exe returns it; every command,
	 * these included, is also printed to saida.txt.
	 */
	public String comando = "";
	private Document doc1 = null;
	private Document doc2 = null;
	public String nclDocument = null;
	public String nclDocument2 = null;
	/**
	 * visitaRoot replaces it with the id attribute of NCL1's root, and Element.getAttribute gives
	 * an empty string when the root has none. Every command from both walks carries it as its
	 * document argument.
	 */
	public String documentId = "document";
	/**
	 * Shared by both walks. visitaNode stores the id of each regionBase element it meets and
	 * passes it when adding a region nested inside another region. visitaNode2 overwrites it with
	 * a removed regionBase's id and keeps the earlier value when that regionBase has none.
	 */
	public String regionBaseId = null;
	/**
	 * Fixed first argument passed to every add, set and remove command built in either walk.
	 */
	public String baseId = "baseID";
	/**
	 * Holds the id of the last region for which an add or remove command was built.
	 */
	public String regionId = null;
	/**
	 * Both writers are opened on saida.txt by the constructor and closed at the end of exe. The
	 * PrintWriter in file is the one every command is printed to.
	 */
	FileWriter writer = null;
	PrintWriter file = null;
	/**
	 * Set from getDocumentURI of the two parsed documents. URI1 is passed to the remove command
	 * built for an importBase.
	 */
	public String URI1;
	public String URI2;
	/**
	 * Name of the per-run directory made in exe. geraXML writes its files into it, so exe must set
	 * it before any add command is built.
	 */
	public String nomeDiretorio;
	/**
	 * Directory derived from the code source location, holding saida.txt and the per-run
	 * directories. The constructor sets it once.
	 */
	public  String Path = null;
	/**
	 * Suffix for the files geraXML writes. It only grows and is never reset, so each file written
	 * through one parser gets a distinct name.
	 */
	public int count=0;

	/**
	 * Builds one parser, which opens and truncates saida.txt, and runs no comparison. An exception
	 * from the constructor is reported by its message only.
	 */
	public static void main (String [] args)
	{
		System.out.println ("Creating Blank Document...");
		try{
			DOMParser writer = new DOMParser ();

		}
		catch (Exception exception)
		{
			System.out.println (exception.getMessage ());
		}
		System.out.println ("Done...");
		System.out.println ("Exiting...");
	} //main

	/**
	 * FileWriter truncates any existing saida.txt and throws an IOException when the file cannot
	 * be created, for example when the live directory is missing, so construction fails before any
	 * comparison.
	 */
	public DOMParser() throws IOException, ParserConfigurationException, SAXException, TransformerException
	{
		// Pegar o caminho onde está a raiz do projeto 
		this.Path = getClass().getProtectionDomain().getCodeSource().getLocation().toString().substring(5)+"live/";
		

		// Path was built by dropping the first five characters of the code source URL's text,
		// which is the length of a leading "file:" scheme, and then appending "live/".
		System.out.println(Path+"saida.txt");
		this.writer = new FileWriter(new File(Path+"saida.txt"));
		this.file = new PrintWriter(writer);
	}

	/**
	 * Compara os dois documentos NCL e grava em saida.txt os comandos de edição gerados.
	 */
	public String exe(String ncl1, String ncl2) throws ParserConfigurationException, SAXException, IOException, TransformerException
	{

		// setFeature throws ParserConfigurationException if the platform's parser does not support
		// one of these three features, so exe then fails before any parsing. The features turn off
		// external general entities, external parameter entities and the loading of an external
		// DTD.
		DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		DocumentBuilder docBuilder = builderFactory.newDocumentBuilder();    
		// ncl1 becomes the document that drives adds and property sets, and ncl2 the one that
		// drives removes. One builder parses both, one after the other.
		InputSource is = new InputSource(new StringReader(ncl1));

		// A string that is not well-formed XML makes parse throw SAXException, so exe ends before
		// the directory or any command is made.
		Document doc1 = docBuilder.parse(is);
		URI1 = doc1.getDocumentURI();


		InputSource is2 = new InputSource(new StringReader(ncl2));

		Document doc2 = docBuilder.parse(is2);
		URI2 = doc2.getDocumentURI();

		
		// Agora criamos um diretório, pois todos os xml gerados durante essas comparações serão armazenados nesse mesmo diretório
		
		Calendar data = Calendar.getInstance();
		// Calendar.MONTH counts from zero, hence the + 1 below. No field is zero-padded, so minute
		// 7 gives "7m", and two runs within the same second produce the same name.
		String dia = Integer.toString(data.get(Calendar.DATE));
		String mes = Integer.toString(data.get(Calendar.MONTH) + 1);
		String ano = Integer.toString(data.get(Calendar.YEAR));
		String hora = Integer.toString(data.get(Calendar.HOUR_OF_DAY));
		String minuto= Integer.toString(data.get(Calendar.MINUTE));
		String segundo = Integer.toString(data.get(Calendar.SECOND));
		nomeDiretorio = dia+"-"+mes+"-"+ano+"_"+hora+"h"+minuto+"m"+segundo+"s";

		System.out.println(this.getClass().getResource("/")+nomeDiretorio);
		// Creating the directory
		System.out.println("passou");
		System.out.println(Path);
		// mkdir returns false when the directory already exists or its parent is missing. The
		// method only prints a message and goes on, and geraXML later writes to whatever stands at
		// that path.
		boolean success = (new File(Path+nomeDiretorio)).mkdir();
		if (!success) {System.out.println("Não foi possível a criação do diretório.");} 

		// fim da criaçao do diretorio	

		// Both writers are closed here, even when the walk throws, so one DOMParser serves a
		// single exe call; only the constructor opens saida.txt.
		try {
			visitaRoot ( doc1, doc2, 0 );
		} finally {
			this.file.close();
			this.writer.close();
		}
		// Only the commands also appended to comando come back here; saida.txt holds the full
		// list. comando is never cleared, so any text already in it stays in front.
		return this.comando;
	}

	/**
	 * Percorre os dois documentos a partir dos elementos raiz.
	 */
	public     void    visitaRoot ( Document doc, Document doc2, int level ) throws ParserConfigurationException, SAXException, IOException, TransformerException {
		// documentId is taken from NCL1's root only, and both walks then use it.
		Element rootElement = doc.getDocumentElement();
		Element rootElement2 = doc2.getDocumentElement();
		documentId = (rootElement.getAttribute("id"));

		// The NCL1 walk prints its adds and sets before the NCL2 walk prints any remove, so in
		// saida.txt every add precedes every remove. regionBaseId values set during the first walk
		// are still present when the second one starts.
		visitaNode   ( rootElement, rootElement2);    // parse root node
		visitaNode2	 ( rootElement2, rootElement); 
	}//visitaRoot


	/**
	 * For each element child of the NCL1 node, the method scans the NCL2 node's children for a
	 * partner: by name for bases, by name and id for most elements, by name for properties, and by
	 * name and attributes for elements without ids. If the partner is equal, it recurses into the
	 * pair. Otherwise it prints an add, or for a property a value set, and does not descend. The
	 * partner found is the NCL2 sibling at index j when the scan breaks.
	 */
	private void visitaNode(Node nclDocument, Node nclDocument2) throws ParserConfigurationException, SAXException, IOException, TransformerException {
		// Pegando todos os filhos do nó
		String tipo1 = null;
		String tipo2 = null;
		String id1 = "";
		String id2 = "";
		// igual is the verdict for the current child. When true, an equal partner sits at index j
		// and the walk descends into that pair; when false, the child goes to the add commands
		// after the scan.
		boolean igual = false;
		boolean achouLink  = false;
		boolean achouLink2 = false;
		boolean linkOk	   = false;
		// The achou flags mark that the NCL1 child is a base of that name. The matching ...2 flags
		// mark that the NCL2 scan met a base of that name. Only the NCL1-side flags are cleared
		// for each child; the ...2 flags and achouLink2 keep their values for the later siblings
		// handled in this same call.
		boolean achouRegionBase = false;
		boolean achouRegionBase2 = false;
		boolean achouRuleBase = false;
		boolean achouRuleBase2 = false;
		boolean achouImportBase = false;
		boolean achouImportBase2 = false;
		boolean achouImportedDocumentBase = false;
		boolean achouImportedDocumentBase2 = false;
		boolean achouTransitionBase = false;
		boolean achouTransitionBase2 = false;
		

		// Both lists include text nodes such as the whitespace between tags. Text nodes fail the
		// element checks and are passed over.
		NodeList nl = nclDocument.getChildNodes();
		NodeList nl2 = nclDocument2.getChildNodes();
		int cnt = nl.getLength();

		for (int i = 0; i < cnt; ++i) {
			tipo1 = nl.item(i).getNodeName();
			achouLink = achouRegionBase = achouRuleBase = achouImportBase = achouImportedDocumentBase = achouTransitionBase = false;
			// Children with these names get no command of their own and are not descended into.
			// Their parents' compare methods look at some of them instead, for example bind in
			// compareLink, compositeRule in compareRuleBase and causalConnector in
			// compareConnectorBase.
			if (tipo1.equalsIgnoreCase("bindRule")			||
					tipo1.equalsIgnoreCase("causalConnector")	||
					tipo1.equalsIgnoreCase("simpleAction")		||
					tipo1.equalsIgnoreCase("simpleCondition")	||
					tipo1.equalsIgnoreCase("bind")				||
					tipo1.equalsIgnoreCase("bindParam")			||
					tipo1.equalsIgnoreCase("compositeRule")		||
					tipo1.equalsIgnoreCase("defaultComponent")	||
					tipo1.equalsIgnoreCase("defaultDescriptor"))
				continue;

			// The link flags are set before the element check. They and the base flags are
			// cleared above for each child, so they do not carry over to the following siblings.
			if (tipo1.equalsIgnoreCase("Link")){
				linkOk = false;
				achouLink = true;
			}

			// Non-element children, such as text or comments, get neither a command nor a descent.
			if(nl.item(i).getNodeType() == Node.ELEMENT_NODE){
				if(tipo1.equalsIgnoreCase("regionBase")){
					// Every attribute is visited only to see whether one is named id. When none
					// is, regionBaseId keeps its earlier value.
					if (nl.item(i).hasAttributes()){
						NamedNodeMap coisa = nl.item(i).getAttributes();
						for(int num = 0; num<coisa.getLength(); num++){
							if(coisa.item(num).getNodeName().equalsIgnoreCase("id")){
								this.regionBaseId = nl.item(i).getAttributes().getNamedItem("id").getNodeValue();
							}
						}
					}
					achouRegionBase = true;
				}
				if(tipo1.equalsIgnoreCase("ruleBase")){
					achouRuleBase = true;
				}
				if(tipo1.equalsIgnoreCase("importBase")){
					achouImportBase = true;
				}
				if(tipo1.equalsIgnoreCase("importedDocumentBase")){
					achouImportedDocumentBase = true;
				}
				if(tipo1.equalsIgnoreCase("transitionBase")){
					achouTransitionBase = true;
				}
				igual = false;
				// ... se o nó não for de texto visitatodos seus filhos ...

				int j = 0;
				// j is declared outside the loop so that, after a break, it still points at the
				// NCL2 sibling that ended the scan; the recursive call at the end of the child's
				// handling uses it.
				for ( int cnt2 = nl2.getLength(); j < cnt2; ++j ){
					tipo2 = nl2.item(j).getNodeName();

					// On the NCL2 side only bindRule is skipped here. visitaNode2 skips the full
					// list on both sides.
					if (tipo2.equalsIgnoreCase("bindRule"))
						continue;

					if (nl2.item(j).getNodeType() == Node.ELEMENT_NODE){
						
						if(tipo2.equalsIgnoreCase("regionBase")){
							achouRegionBase2 = true;
						}
						if(tipo2.equalsIgnoreCase("ruleBase")){
							achouRuleBase2= true;
						}
						if(tipo2.equalsIgnoreCase("importBase")){
							achouImportBase2 = true;
						}
						if(tipo2.equalsIgnoreCase("importedDocumentBase")){
							achouImportedDocumentBase2 = true;
						}
						if(tipo2.equalsIgnoreCase("transitionBase")){
							achouTransitionBase2 = true;
						}
						// Only the first regionBase among the NCL2 children is ever compared,
						// because both outcomes break. If compareRegionBase finds a difference,
						// the whole NCL1 regionBase is written to a file and added, igual stays
						// false, and nothing beneath it is visited.
						if(tipo2.equalsIgnoreCase("regionBase") && tipo1.equalsIgnoreCase("regionBase")){
							if(compareRegionBase(nl.item(i), nl2.item(j))){
								igual = true;
								break;
							}
							else{
								 igual = false;
								RegionBase regionBase = new RegionBase(nl.item(i));
								String xml = geraXML(nl.item(i));
								file.println(regionBase.addRegionBase(baseId, documentId, xml));
								comando += regionBase.addRegionBase(baseId, documentId, xml) + "\n";
								 System.out.println("adiciona");
								break;
							}
						}
						// On a mismatch the add is printed but the scan does not stop. The checks
						// below still run on this pair and later NCL2 ruleBases are compared too,
						// so one NCL1 ruleBase can receive more than one add command.
						if(tipo2.equalsIgnoreCase("ruleBase") && tipo1.equalsIgnoreCase("ruleBase")){
							if(compareRuleBase(nl.item(i), nl2.item(j))){
								igual = true;
								break;
							}
							else{
								RuleBase ruleBase = new RuleBase(nl.item(i));
								String xml = geraXML(nl.item(i));
								file.println(ruleBase.addRuleBase(baseId, documentId, xml));
								this.comando += ruleBase.addRuleBase(baseId, documentId, xml) + "\n";
							}
						}
						// Same shape as ruleBase: a mismatch prints an add and the scan continues.
						// This add goes to saida.txt only, not to comando.
						if(tipo2.equalsIgnoreCase("importedDocumentBase") && tipo1.equalsIgnoreCase("importedDocumentBase")){
							if(compareImportedDocumentBase(nl.item(i), nl2.item(j))){
								igual = true;
								break;
							}
							else{
								ImportedDocumentBase importedDocumentBase = new ImportedDocumentBase(nl.item(i));
								String xml = geraXML(nl.item(i));
								file.println(importedDocumentBase.addImportedDocumentBase(baseId, documentId, xml));
							}
						}
						// An importBase is compared by its attributes alone, one way, through
						// compareAtributes. On a mismatch the parent argument is null when the
						// importBase sits directly under body or head. Otherwise it is read from
						// the parent's id attribute, which must exist.
						if(tipo2.equalsIgnoreCase("importBase") && tipo1.equalsIgnoreCase("importBase")){
							if(compareAtributes(nl.item(i).getAttributes(), nl2.item(j).getAttributes())){
								igual = true;
								break;
							}
							else{
								ImportBase importBase = new ImportBase(nl.item(i));
								String parentNode = null;
								String parentNodeType = nl.item(i).getParentNode().getNodeName();
								if(parentNodeType.equalsIgnoreCase("body") || parentNodeType.equalsIgnoreCase("head")){
									parentNode = null;
								}
								else {
									parentNode = nl.item(i).getParentNode().getAttributes().getNamedItem("id").getNodeValue();
								}

								String xml = geraXML(nl.item(i));
								file.println(importBase.addImportBase(baseId, documentId, parentNode, xml));
							}
						}
						// An NCL1 child is compared with an NCL2 sibling only when both carry
						// attributes, or below when neither does. An element with attributes never
						// matches one without.
						if (nl.item(i).hasAttributes() && nl2.item(j).hasAttributes()){
							NamedNodeMap atributos1 = nl.item(i).getAttributes();
							NamedNodeMap atributos2 = nl2.item(j).getAttributes();
							// A property is matched by name, not by id, and only against the
							// properties of the NCL2 element. When none has its name, it gets an
							// add command after the search. The values are compared only when both
							// properties carry one and the same number of attributes.
							if (tipo1.equalsIgnoreCase("property")){
								if(!tipo2.equalsIgnoreCase("property"))
									continue;
								// The parent must carry an id attribute. Otherwise getNamedItem
								// returns null and getNodeValue throws NullPointerException. The
								// same holds for every parent id read further down.
								String parentNodeId = nl.item(i).getParentNode().getAttributes().getNamedItem("id").getNodeValue();
								id1 = atributos1.getNamedItem("name").getNodeValue();
								id2 = atributos2.getNamedItem("name").getNodeValue();
							    if(!id1.equalsIgnoreCase(id2)){
									continue;
							    }
							    else if (atributos1.getLength() == atributos2.getLength() && atributos1.getNamedItem("value") != null && atributos2.getNamedItem("value") != null){
									// Example: NCL1 <property name="top" value="10"/> against NCL2
									// <property name="top" value="20"/>, both holding the same
									// attribute count, gives a set command naming the parent's id,
									// "top" and "10". Values that differ only in case, such as
									// "Auto" and "auto", give no command.
									String value = atributos1.getNamedItem("value").getNodeValue();
									String value2 = atributos2.getNamedItem("value").getNodeValue();
									if(!value.equalsIgnoreCase(value2)){
										  // The set command names the property's parent (a media,
										  // say) and the property, and carries NCL1's value.
										  Property property = new Property(nl.item(i));
										  file.println(property.setPropertyValue(baseId, documentId, parentNodeId, id1, value));
									}
								}
							    // Whatever the values, a name match ends the scan as equal. So a
							    // property is added only when no NCL2 sibling property carries its
							    // name.
							    igual = true;
								break;
							}
							
							// compareLink judges a link pair in depth. On a match the scan stops
							// with igual still false, and igual is set after the loop from linkOk.
							// On a mismatch the pair falls through to the id checks below, which
							// can still end the scan.
							if(tipo2.equalsIgnoreCase("link") && tipo1.equalsIgnoreCase("link")){
								achouLink2 = true;
								linkOk = false;
								if(compareLink(nl.item(i), nl2.item(j))){
									linkOk = true;
									break;
								}
								else{
									linkOk = false;
								}
							}

							// Where either element has no id, the same name and the same attributes
							// make them the same element; otherwise the search goes on.
							if(atributos1.getNamedItem("id") == null || atributos2.getNamedItem("id") == null){
								if(tipo1.equals(tipo2) && compareAtributes(atributos1, atributos2)){
									igual = true;
									break;
								}
								continue;
							}
							id1 = atributos1.getNamedItem("id").getNodeValue();
							id2 = atributos2.getNamedItem("id").getNodeValue();
							
							// Example: NCL1 media id="m1" src="a.mp4" against NCL2 media id="m1"
							// src="b.mp4". The ids and names agree, but compareAtributes fails, so
							// the scan breaks with igual false and the media is re-added whole
							// from NCL1 without being descended into.
							if (id1.equals(id2) && tipo1.equals(tipo2)){
								
								// A descriptorSwitch whose children differ is not settled here. It
								// goes on to the attribute check, and since none of the type
								// checks below name it, matching attributes alone make it equal.
								if(tipo1.equalsIgnoreCase("descriptorSwitch")){
									if(compareDescriptorSwitch(nl.item(i), nl2.item(j))){
										igual = true;
										break;
									}
								}
								// When the attributes match, switch, switchPort and descriptor are
								// judged again by their children. Any other type counts as equal
								// at this point.
								if(compareAtributes(atributos1, atributos2)){
									igual = true;
									if(tipo1.equalsIgnoreCase("switch")){
										if(compareSwitch(nl.item(i), nl2.item(j))){
											igual = true;
											break;
										}
										else {
											igual = false;
											break;
										}

									}

									if(tipo1.equalsIgnoreCase("switchPort")){
										if(compareSwitchPort(nl.item(i), nl2.item(j))){
											igual = true;
											break;
										}
										else {
											igual = false;
											break;
										}

									}
									if(tipo1.equalsIgnoreCase("descriptor")){
										if(compareDescriptor(nl.item(i), nl2.item(j))){
											igual = true;
											break;
										}
										else {
											igual = false;
											break;
										}
									}
									break;
								}
								else {
									// The same id and name with differing attributes ends the scan
									// as unequal, which leads to an add command below.
									break;
								}
							}
						}
						else if (tipo1.equals(tipo2) && !nl.item(i).hasAttributes() && !nl2.item(j).hasAttributes()){
							if (tipo1.equalsIgnoreCase("connectorBase")){
								if (compareConnectorBase(nl.item(i), nl2.item(j))){
									igual = true;
									break;
								}
								else{
									ConnectorBase connectorBase = new ConnectorBase(nl.item(i));
									String xml = geraXML(nl.item(i));
									file.println(connectorBase.addConnectorBase(baseId, documentId, xml));
								}
							}
							else{
								igual = true;
								break;
							}
						}
					}
				}
				// A base that NCL1 has, and whose name no NCL2 sibling met during this call's
				// scans has carried, gets an add carrying its whole subtree. The ...2 flag may
				// come from a scan made for an earlier sibling. For regionBase the command also
				// goes to comando.
				if(achouRegionBase && !achouRegionBase2){
					RegionBase regionBase = new RegionBase(nl.item(i));
					String xml = geraXML(nl.item(i));
					file.println(regionBase.addRegionBase(baseId, documentId, xml));
					comando += regionBase.addRegionBase(baseId, documentId, xml) + "\n";
				}
				if(achouRuleBase && !achouRuleBase2){
					RuleBase ruleBase = new RuleBase(nl.item(i));
					String xml = geraXML(nl.item(i));
					file.println(ruleBase.addRuleBase(baseId, documentId, xml));
				}
				if(achouImportBase && !achouImportBase2){
					ImportBase importBase = new ImportBase(nl.item(i));
					String parentNode = null;
					String parentNodeType = nl.item(i).getParentNode().getNodeName();
					if(parentNodeType.equalsIgnoreCase("body") || parentNodeType.equalsIgnoreCase("head")){
						parentNode = null;
					}
					else {
						parentNode = nl.item(i).getParentNode().getAttributes().getNamedItem("id").getNodeValue();
					}

					String xml = geraXML(nl.item(i));
					file.println(importBase.addImportBase(baseId, documentId, parentNode, xml));
				}
				if(achouImportedDocumentBase && !achouImportedDocumentBase2){
					ImportedDocumentBase importedDocumentBase = new ImportedDocumentBase(nl.item(i));
					String xml = geraXML(nl.item(i));
					file.println(importedDocumentBase.addImportedDocumentBase(baseId, documentId, xml));
				}
				if(achouTransitionBase && !achouTransitionBase2){
					TransitionBase transitionBase = new TransitionBase(nl.item(i));
					String xml = geraXML(nl.item(i));
					file.println(transitionBase.addTransitionBase(baseId, documentId, xml));
				}
				// Link commands depend on the scan. If no NCL2 link was met, the link is added. If
				// links were met but none matched, it is added as well. On a match the link counts
				// as equal and the walk descends into it. The parent argument is null directly
				// under body and the parent's id otherwise.
				if (achouLink){
					if (!achouLink2){
						Link link = new Link(nl.item(i));
						String parentNode = null;
						String parentNodeType = nl.item(i).getParentNode().getNodeName();
						if(parentNodeType.equalsIgnoreCase("body")){
							parentNode = null;
						}
						else {
							parentNode = nl.item(i).getParentNode().getAttributes().getNamedItem("id").getNodeValue();
						}
						String xml = geraXML(nl.item(i));
						file.println(link.addLink(baseId, documentId, parentNode, xml));
					}
					else{
						if (!linkOk){
							Link link = new Link(nl.item(i));
							String parentNode = null;
							String parentNodeType = nl.item(i).getParentNode().getNodeName();
							if(parentNodeType.equalsIgnoreCase("body")){
								parentNode = null;
							}
							else {
								parentNode = nl.item(i).getParentNode().getAttributes().getNamedItem("id").getNodeValue();
							}
							String xml = geraXML(nl.item(i));
							file.println(link.addLink(baseId, documentId, parentNode, xml));
						}
						else{
							linkOk = false;
							igual = true;
						}
					}
				}
				// Adds for elements without an equal NCL2 partner. Each geraXML call writes the
				// element's subtree to a new file, and the command receives that file's name.
				// Types not listed here, such as head or body, get no command, and their subtrees
				// are not visited.
				if(!igual){
					// Se a comparaçao anterior deu falso entao esse nó tem que ser adicionado

					if (tipo1.equalsIgnoreCase("region")){
						Region regiao = new Region(nl.item(i)); // coloquei nl.item(i) pra carregar o arquivo. 

						// Example: region r2 inside region r1 inside regionBase rb gets
						// addRegion(baseId, documentId, regionBaseId, "r2", xml), where
						// regionBaseId holds the id of the last regionBase seen. A region directly
						// under rb gets rb's id and null instead.
						regionId = nl.item(i).getAttributes().getNamedItem("id").getNodeValue();

						String parentNode = null;
						String parentNodeType = nl.item(i).getParentNode().getNodeName();
						parentNode = nl.item(i).getParentNode().getAttributes().getNamedItem("id").getNodeValue();
						String xml = geraXML(nl.item(i));
						// Verificar se o pai é baseRegion pra poder chamar o método correto
						if(parentNodeType.equalsIgnoreCase("regionBase")){
							file.println(regiao.addRegion(baseId, documentId, parentNode, null, xml));
							comando += regiao.addRegion(baseId, documentId, parentNode, null, xml) + "\n";
						}
						else {
							file.println(regiao.addRegion(baseId, documentId, regionBaseId, regionId, xml));
							comando  += regiao.addRegion(baseId, documentId, regionBaseId, regionId, xml) + "\n";
						}
					}

					if(tipo1.equalsIgnoreCase("rule")){
						Rule rule = new Rule(nl.item(i));
						String xml = geraXML(nl.item(i));
						file.println(rule.addRule(baseId, documentId,xml));
						this.comando += rule.addRule(baseId, documentId, xml) + "\n";
					}
					if(tipo1.equalsIgnoreCase("connector")){
						Connector connector = new Connector(nl.item(i));
						String xml = geraXML(nl.item(i));
						file.println(connector.addConnector(baseId, documentId, xml));

					}
					if(tipo1.equalsIgnoreCase("descriptor")){
						Descriptor descriptor = new Descriptor(nl.item(i));
						String xml = geraXML(nl.item(i));
						file.println(descriptor.addDescriptor(baseId, documentId, xml));

					}
					if(tipo1.equalsIgnoreCase("descriptorSwitch")){
						DescriptorSwitch descriptorSwitch = new DescriptorSwitch(nl.item(i));
						String xml = geraXML(nl.item(i));
						file.println(descriptorSwitch.addDescriptorSwitch(baseId, documentId, xml));

					}
					if(tipo1.equalsIgnoreCase("descriptorBase")){
						DescriptorBase descriptorBase = new DescriptorBase(nl.item(i)); 
						String xml = geraXML(nl.item(i));
						file.println(descriptorBase.addDescriptorBase(baseId, documentId, xml));

					}
					if(tipo1.equalsIgnoreCase("transition")){
						Transition transition = new Transition(nl.item(i));
						String xml = geraXML(nl.item(i));
						file.println(transition.addTransition(baseId, documentId, xml));
					}
					if(tipo1.equalsIgnoreCase("importNCL")){
						ImportNcl importNcl = new ImportNcl(nl.item(i));
						String xml = geraXML(nl.item(i));
						file.println(importNcl.addImportNcl(baseId, documentId, xml));
					}
					if(tipo1.equalsIgnoreCase("media")){
						Media media = new Media(nl.item(i));
						String parentNode = null;
						String parentNodeType = nl.item(i).getParentNode().getNodeName();
						// Under body the parent argument is the literal "body"; anywhere else it
						// is the parent's id.
						if(parentNodeType.equalsIgnoreCase("body")){
							parentNode = "body";
						}
						else{
							parentNode = nl.item(i).getParentNode().getAttributes().getNamedItem("id").getNodeValue();
						}
						String xml = geraXML(nl.item(i));
						file.println(media.addMedia(baseId, documentId, parentNode, xml));
					}
					// context, switch, port, area, switchPort and property read their parent's id
					// directly, so even under body the parent needs an id attribute.
					if(tipo1.equalsIgnoreCase("context")){
						Context context = new Context(nl.item(i));
						String parentNode = null;
						parentNode = nl.item(i).getParentNode().getAttributes().getNamedItem("id").getNodeValue();
						String xml = geraXML(nl.item(i));
						file.println(context.addContext(baseId, documentId, parentNode, xml));
					}
					if(tipo1.equalsIgnoreCase("switch")){
						Switch switch1 = new Switch(nl.item(i));
						String parentNode = null;
						parentNode = nl.item(i).getParentNode().getAttributes().getNamedItem("id").getNodeValue();
						String xml = geraXML(nl.item(i));
						file.println(switch1.addSwitch(baseId, documentId, parentNode, xml));
					}
					if(tipo1.equalsIgnoreCase("port")){
						Port port = new Port(nl.item(i));
						String parentNode = null;
						parentNode = nl.item(i).getParentNode().getAttributes().getNamedItem("id").getNodeValue();
						String xml = geraXML(nl.item(i));
						file.println(port.addPort(baseId, documentId, parentNode, xml));
					}
					if(tipo1.equalsIgnoreCase("area")){
						Area area = new Area(nl.item(i));
						String parentNode = null;
						parentNode = nl.item(i).getParentNode().getAttributes().getNamedItem("id").getNodeValue();
						String xml = geraXML(nl.item(i));
						file.println(area.addArea(baseId, documentId, parentNode, xml));
					}
					if(tipo1.equalsIgnoreCase("switchPort")){
						SwitchPort switchPort = new SwitchPort(nl.item(i));
						String parentNode = null;
						parentNode = nl.item(i).getParentNode().getAttributes().getNamedItem("id").getNodeValue();
						String xml = geraXML(nl.item(i));
						file.println(switchPort.addSwitchPort(baseId, documentId, parentNode, xml));
					}
					if(tipo1.equalsIgnoreCase("property")){
						Property property = new Property(nl.item(i));
						String parentNodeId = nl.item(i).getParentNode().getAttributes().getNamedItem("id").getNodeValue();
						String xml = geraXML(nl.item(i));
						file.println(property.addProperty(baseId, documentId, parentNodeId, xml));
					}


				}

				// chamada recursiva em seguida, para visitar os filhos do filho atual
				if(igual)
					visitaNode(nl.item(i), nl2.item(j));
			}
		}


	}//visitaNode

	/**
	 * The method checks no1's id against no2's id exactly, then its device ignoring case, and
	 * finally its children. A check is skipped when no1 lacks the attribute, so an id or device
	 * present only in no2 does not matter. Example: no1 id="rb" against no2 id="rb" device="tv"
	 * passes both checks, while the swap fails on device.
	 */
	private boolean compareRegionBase(Node no1, Node no2) {

		String id  = null;
		String id2 = null;
		String device  = null;
		String device2 = null;
		boolean temId  = false;
		boolean temId2 = false;
		boolean achouId = false;
		boolean temDevice  = false;
		boolean temDevice2 = false;
		boolean achouDevice = false;
		boolean importBase  = false;
		boolean importBase2 = false;
		boolean region  = false;
		boolean achouRegion = false; 

		if( no1.hasAttributes() ){
			NamedNodeMap coisa = no1.getAttributes();
			for(int num = 0; num<coisa.getLength(); num++){
				if(coisa.item(num).getNodeName().equalsIgnoreCase("id")){
					id = no1.getAttributes().getNamedItem("id").getNodeValue();
					temId = true;
				}
			}
		}
		if( no2.hasAttributes() ){
			NamedNodeMap coisa2 = no2.getAttributes();
			for(int num = 0; num<coisa2.getLength(); num++){
				if(coisa2.item(num).getNodeName().equalsIgnoreCase("id")){
					id2 = no2.getAttributes().getNamedItem("id").getNodeValue();
					temId2 = true;
				}
			}
		}
		if(temId){
			if(!temId2)
				return false;
			if(id.equals(id2)) { achouId  = true; }
		}

		if(!temId || achouId){
			
			if( no1.hasAttributes() ){
				NamedNodeMap coisa = no1.getAttributes();
				for(int num = 0; num<coisa.getLength(); num++){
					if(coisa.item(num).getNodeName().equalsIgnoreCase("device")){
						System.out.println("oeeeeeee");
						device = no1.getAttributes().getNamedItem("device").getNodeValue();
						temDevice = true;
					}
				}
			}
			if( no2.hasAttributes() ){
				NamedNodeMap coisa2 = no2.getAttributes();
				for(int num = 0; num<coisa2.getLength(); num++){
					if(coisa2.item(num).getNodeName().equalsIgnoreCase("device")){
						device2 = no2.getAttributes().getNamedItem("device").getNodeValue();
						temDevice2 = true;
					}
				}
			}
			if(temDevice){
				if(!temDevice2)
					return false;
				if(device.equalsIgnoreCase(device2)) {
					achouDevice  = true; 
					System.out.println("decive igual");
				}
			
			}
		}
		
		System.out.println("temId "+ temId);
		System.out.println("achouId "+ achouId);
		System.out.println("temDevice "+ temDevice);
		System.out.println("achouDevice "+ achouDevice);
		
		if((!temId || achouId) && (!temDevice || achouDevice)){
			System.out.println("nao sei");
			// A regionBase without children equals any no2 that passes the id and device checks.
			// One with children needs no2 to have children as well.
			if(!no1.hasChildNodes()){
				return true;
			}
			if(!no2.hasChildNodes())
				return false;

			NodeList filhos  = no1.getChildNodes();
			NodeList filhos2 = no2.getChildNodes();
			int i;
			int j;
			
			for(i=0; i<filhos.getLength(); i++){
				if(filhos.item(i).getNodeType() == Node.ELEMENT_NODE){
					
					if(filhos.item(i).getNodeName().equalsIgnoreCase("importBase"))
						importBase = true;
					if(filhos.item(i).getNodeName().equalsIgnoreCase("region"))
						region = true;
					
					
					for(j=0; j<filhos2.getLength(); j++){
						if(filhos2.item(j).getNodeType() == Node.ELEMENT_NODE){
							
							if(filhos2.item(j).getNodeName().equalsIgnoreCase("importBase"))
								importBase2 = true;
							// An importBase on either side of a pair is compared through one-way
							// compareAtributes with whatever node sits on the other side, and a
							// mismatch ends the whole comparison as false.
							if(filhos.item(i).getNodeName().equalsIgnoreCase("importBase") || filhos2.item(j).getNodeName().equalsIgnoreCase("importBase")){
								if(compareAtributes(filhos.item(i).getAttributes(), filhos2.item(j).getAttributes()))
									importBase = false;
								else 
									return false;
							}
							// Each element child of no1 must find, among no2's element children, a
							// node that compareRegion accepts. achouRegion is cleared before each
							// attempt and set only by a match.
							if(filhos.item(i).getNodeName().equalsIgnoreCase("region") || filhos2.item(j).getNodeName().equalsIgnoreCase("region")){
								achouRegion = false;
								if(compareRegion(filhos.item(i), filhos2.item(j))){
									achouRegion = true;
									break;
								}
								else {
									System.out.println("nao achou region");
								} 
							}
						}

					}
					// If this child took part in no region pairing, achouRegion still holds the
					// value from the previous child.
					if(!achouRegion)
						return false;
					
				}
			}
			return true;
		}

		System.out.println("retorna falso");
		return false;
	}

	/**
	 * The check is one-way on attributes, then requires the same child count, then matches each
	 * element child of no1 recursively with any element child of no2, in any order. Example:
	 * <region id="a"/> against <region id="a" top="0"/> gives true, and the swap gives false.
	 */
	private boolean compareRegion(Node no1, Node no2) {

		NodeList netos, netos2;

		boolean achouRegion = false;
		
		if(compareAtributes(no1.getAttributes(), no2.getAttributes())){
			if(!no1.hasChildNodes()){
				return true;
			}
			if(!no2.hasChildNodes()){
				return false;
			}

			netos  = no1.getChildNodes();
			netos2 = no2.getChildNodes();
			// The counts include whitespace text nodes, so the same regions with different
			// indentation can compare unequal.
			if(netos.getLength() != netos2.getLength()) return false;
			int k;
			int r;
			for(k=0;k<netos.getLength(); k++){
				if(netos.item(k).getNodeType() == Node.ELEMENT_NODE){
					
					for(r=0;r<netos2.getLength(); r++){
						achouRegion = false;
						if(netos2.item(r).getNodeType() == Node.ELEMENT_NODE){
							if(compareRegion(netos.item(k), netos2.item(r))){
								achouRegion = true;
								break;
							}
						}
					}
					if(!achouRegion)
						return false;
				}
			}
			return true;
		}
		return false;
	}



	/**
	 * The bases' own attributes are not compared, and a base without children equals any other.
	 * With children, the counts must match, and importNCL children are paired by one-way
	 * attributes through compareImportNCL.
	 */
	private boolean compareImportedDocumentBase(Node no1, Node no2){
		NodeList filhos, filhos2;
		int i, j;
		boolean ok = true;
		boolean imported = false;
		boolean importNCL = false;

		if(no1.hasChildNodes()){

			if(!no2.hasChildNodes())
				return false;
			if(no1.getChildNodes().getLength() != no2.getChildNodes().getLength()){
				return false;
			}
			filhos  = no1.getChildNodes();
			filhos2 = no2.getChildNodes();

			for(i =0; i<filhos.getLength(); i++){
				if(filhos.item(i).getNodeType() == Node.ELEMENT_NODE){
					for(j=0; j<filhos2.getLength(); j++){
						if(filhos2.item(j).getNodeType() == Node.ELEMENT_NODE){
							// The flags are reset for every NCL2 element child. After a scan with
							// no match they describe only the last NCL2 element visited, so an
							// importNCL child fails only when that last element was an importNCL
							// too.
							importNCL = false;
							imported  = false;
							if(filhos.item(i).getNodeName().equalsIgnoreCase("importNCL") && filhos2.item(j).getNodeName().equalsIgnoreCase("importNCL")){
								importNCL = true;
								if(compareImportNCL(filhos.item(i), filhos2.item(j))){
									imported = true;
									break;
								}
							}
						}
					}
					if(!imported && importNCL) return false;
				}
			}


		}
		return ok;
	}

	/**
	 * Two importNCL elements are equal when every attribute of no1 appears in no2 with a value
	 * equal ignoring case.
	 */
	private boolean compareImportNCL(Node no1, Node no2) {
		NamedNodeMap atributos1;
		NamedNodeMap atributos2;
		atributos1 = no1.getAttributes();
		atributos2 = no2.getAttributes();

		if(compareAtributes(atributos1, atributos2))
			return true;
		return false;
	}

	/**
	 * Only compositeRule children are compared, through compareCompositeRule. Children with other
	 * names, such as rule, pass as long as the child counts match.
	 */
	private boolean compareRuleBase(Node no1, Node no2){
		NodeList filhos, filhos2;
		int i, j;
		boolean ok = true;
		boolean achouRuleBase = false;
		boolean compositeRule = false;

		if(no1.hasChildNodes()){

			if(!no2.hasChildNodes())
				return false;
			if(no1.getChildNodes().getLength() != no2.getChildNodes().getLength()){
				return false;
			}
			filhos  = no1.getChildNodes();
			filhos2 = no2.getChildNodes();

			for(i =0; i<filhos.getLength(); i++){
				if(filhos.item(i).getNodeType() == Node.ELEMENT_NODE){
					for(j=0; j<filhos2.getLength(); j++){
						if(filhos2.item(j).getNodeType() == Node.ELEMENT_NODE){
							compositeRule = false;
							achouRuleBase = false;
							if(filhos.item(i).getNodeName().equalsIgnoreCase("compositeRule") && filhos2.item(j).getNodeName().equalsIgnoreCase("compositeRule")){
								compositeRule = true;
								if(compareCompositeRule(filhos.item(i), filhos2.item(j))){
									achouRuleBase = true;
									break;
								}
							}
						}
					}
					if(!achouRuleBase && compositeRule) return false;
				}
			}


		}
		return ok;
	}

	/**
	 * The method requires one-way attribute equality, then equal child counts, then recurses into
	 * pairs where either side is a compositeRule.
	 */
	private boolean compareCompositeRule(Node no1, Node no2){
		NamedNodeMap atributos1;
		NamedNodeMap atributos2;
		NodeList filhos, filhos2;
		int i, j;
		boolean ok = true;
		boolean achoucomposite = false;
		boolean composite = false;
		atributos1 = no1.getAttributes();
		atributos2 = no2.getAttributes();
		if(compareAtributes(atributos1, atributos2)){
			if(no1.hasChildNodes()){

				if(!no2.hasChildNodes())
					return false;
				if(no1.getChildNodes().getLength() != no2.getChildNodes().getLength()){
					return false;
				}
				filhos  = no1.getChildNodes();
				filhos2 = no2.getChildNodes();

				for(i =0; i<filhos.getLength(); i++){
					if(filhos.item(i).getNodeType() == Node.ELEMENT_NODE){
						for(j=0; j<filhos2.getLength(); j++){
							// Both flags are reset for every NCL2 child, element or not. After a
							// scan with no match the outcome follows the last child of no2; if
							// that is a text node, both flags are false and the child passes.
							achoucomposite = false;
							composite = false;
							if(filhos2.item(j).getNodeType() == Node.ELEMENT_NODE){
								if(filhos.item(i).getNodeName().equalsIgnoreCase("compositeRule") || filhos2.item(j).getNodeName().equalsIgnoreCase("compositeRule")){
									composite = true;
									if(compareCompositeRule(filhos.item(i), filhos2.item(j))){
										achoucomposite = true;
										break;
									}
								}
							}
						}
						if(!achoucomposite && composite) return false;
					}
				}
				return ok;

			}
			return true;
		}
		return false;
	}


	/**
	 * Children are paired by name. Every defaultDescriptor pair must agree on its descriptor
	 * attribute ignoring case, or false returns at once. Each bindRule of no1 needs one NCL2
	 * bindRule accepted by compareBindRule.
	 */
	private boolean compareDescriptorSwitch(Node no1, Node no2) {
		NodeList filhos, filhos2;
		int i, j;
		String tipoFilho = null;
		String tipoFilho2 = null;
		boolean ok = true;
		boolean bindrule = true;

		if(no1.hasChildNodes()){

			if(no1.getChildNodes().getLength() != no2.getChildNodes().getLength()){
				return false;
			}
			filhos  = no1.getChildNodes();
			filhos2 = no2.getChildNodes();

			for(i =0; i<filhos.getLength(); i++){
				if(filhos.item(i).getNodeType() == Node.ELEMENT_NODE){
					tipoFilho = filhos.item(i).getNodeName();
					// descriptor children enter the scan, but no branch compares them.
					if(tipoFilho.equalsIgnoreCase("defaultDescriptor") || tipoFilho.equalsIgnoreCase("bindRule") || tipoFilho.equalsIgnoreCase("descriptor")){
						for(j=0; j<filhos2.getLength(); j++){
							if(filhos2.item(j).getNodeType() == Node.ELEMENT_NODE){
								tipoFilho2 = filhos2.item(j).getNodeName();
								if(tipoFilho2.equalsIgnoreCase("defaultDescriptor") || tipoFilho2.equalsIgnoreCase("bindRule") || tipoFilho2.equalsIgnoreCase("descriptor")){

									if(tipoFilho.equalsIgnoreCase("defaultDescriptor") && tipoFilho2.equalsIgnoreCase("defaultDescriptor")){
										if(!filhos.item(i).getAttributes().getNamedItem("descriptor").getNodeValue().equalsIgnoreCase(filhos2.item(j).getAttributes().getNamedItem("descriptor").getNodeValue()))
											return false;
									}
									else if(tipoFilho.equalsIgnoreCase("bindRule") && tipoFilho2.equalsIgnoreCase("bindRule")){
										bindrule = false;
										if(compareBindRule(filhos.item(i), filhos2.item(j))){
											bindrule = true;
											break;
										}
									}
								}
							}
						}
						// bindrule starts true and is cleared only when a bindRule pair is tried,
						// so a child that never meets a bindRule in no2 passes.
						if(!bindrule){
							ok = false; 
							break;
						}
					}
				}
			}

		}
		return ok;
	}

	/**
	 * Only descriptorParam children are checked; each one needs an NCL2 element child with the
	 * same name and value. The descriptors' own attributes are not compared here.
	 */
	private boolean compareDescriptor(Node no1, Node no2){
		NodeList filhos, filhos2;
		int i, j;
		String tipoFilho = null;
		boolean ok = true;
		boolean descriptorParam = true;

		if(no1.hasChildNodes()){

			if(no1.getChildNodes().getLength() != no2.getChildNodes().getLength()){
				return false;
			}
			filhos  = no1.getChildNodes();
			filhos2 = no2.getChildNodes();

			for(i=0; i<filhos.getLength(); i++){
				if(filhos.item(i).getNodeType() == Node.ELEMENT_NODE){
					tipoFilho = filhos.item(i).getNodeName();
					if(tipoFilho.equalsIgnoreCase("descriptorParam")){
						// Every element child of no2 is handed to compareLinkParam, which reads
						// name and value from both nodes, so each of them must carry those
						// attributes.
						for(j=0; j<filhos2.getLength(); j++){
							if(filhos2.item(j).getNodeType() == Node.ELEMENT_NODE){

								if(tipoFilho.equalsIgnoreCase("descriptorParam")){
									descriptorParam = false;
									if(compareLinkParam(filhos.item(i), filhos2.item(j))){
										descriptorParam = true;
										break;
									}
								}
							}
						}
						if(!descriptorParam){
							ok = false; 
							break;
						}
					}
				}
			}

		}
		return ok;
	}

	/**
	 * Both links need an xconnector attribute, compared ignoring case. When no1 has any attribute
	 * count other than two, for example a link with only xconnector, nothing else is checked and
	 * the links are equal.
	 */
	private boolean compareLink(Node no1, Node no2){
		String id;
		String id2;
		NodeList filhos, filhos2;
		String xconnector = no1.getAttributes().getNamedItem("xconnector").getNodeValue();
		String xconnector2 = no2.getAttributes().getNamedItem("xconnector").getNodeValue();
		int i;
		int j;
		String tipo = null;
		String tipo2 = null;
		boolean achouLinkParam1 = false;
		boolean achouLinkParam2 = false;
		boolean linkParamOk = false;
		boolean achouBind = false;
		boolean tipoBind = false;

		if(!xconnector.equalsIgnoreCase(xconnector2))
			return false;
		// os filhos só são comparados quando o link tem exatamente dois atributos
		if(no1.getAttributes().getLength() == 2){
			// With exactly two attributes, no1 and no2 are both expected to have an id, compared
			// ignoring case.
			id = no1.getAttributes().getNamedItem("id").getNodeValue();
			id2 = no2.getAttributes().getNamedItem("id").getNodeValue();
			if(!id.equalsIgnoreCase(id2))
				return false;

			if(no1.hasChildNodes()){

				if(!no2.hasChildNodes()){
					return false;
				}

				if(no1.getChildNodes().getLength() != no2.getChildNodes().getLength()){
					return false;
				}
				filhos  = no1.getChildNodes();
				filhos2 = no2.getChildNodes();
				for(i=0; i<filhos.getLength(); i++){
					if(filhos.item(i).getNodeType() == Node.ELEMENT_NODE){
						tipo = filhos.item(i).getNodeName();
						tipoBind = false;
						achouLinkParam1 = false;
						achouLinkParam2 = false;
						for(j=0; j<filhos2.getLength(); j++){
							if(filhos2.item(j).getNodeType() == Node.ELEMENT_NODE){
								tipo2 = filhos2.item(j).getNodeName();

								// A linkParam of no1 checks no2's element children in order. The
								// first one that is not a linkParam returns false unless an
								// earlier one was, and every no2 linkParam met must equal it by
								// name and value. So children [linkParam, bind] against [bind,
								// linkParam] fail at the first pair.
								if(tipo.equalsIgnoreCase("linkParam")){
									achouLinkParam1 = true;
									if(tipo2.equalsIgnoreCase("linkParam")){
										achouLinkParam2 = true;

										if(!compareLinkParam(filhos.item(i), filhos2.item(j)))
											return false;
									}
									if(!achouLinkParam2)
										return false;
								}

								// Each bind of no1 needs one bind in no2 that compareBind accepts.
								// tipoBind is reset for each child, while achouBind is cleared
								// only by a failed attempt.
								if(tipo.equalsIgnoreCase("bind") && tipo2.equalsIgnoreCase("bind")){
									tipoBind = true;
									if(compareBind(filhos.item(i), filhos2.item(j))){
										achouBind = true;
										break;
									}
									else
										achouBind = false;
								}
							}
						}
						if(tipoBind){

							if(!achouBind)
								return false;
						}
					}
				}

			}
		}
		return true;
	}

	/**
	 * role and component must be equal, case-sensitively, and then the attributes are compared one
	 * way. Example: role="onBegin" component="m1" against role="onbegin" component="m1" gives
	 * false.
	 */
	private boolean compareBind(Node no1, Node no2) {
		boolean ok = false;
		String role;
		String role2;
		String component;
		String component2;

		role = no1.getAttributes().getNamedItem("role").getNodeValue();
		role2 = no2.getAttributes().getNamedItem("role").getNodeValue();

		component = no1.getAttributes().getNamedItem("component").getNodeValue();
		component2 = no2.getAttributes().getNamedItem("component").getNodeValue();

		if(role.equals(role2)){
			if(!component.equals(component2)) return false;
			if(compareAtributes(no1.getAttributes(), no2.getAttributes())){
				if(no1.hasChildNodes()){

					if(!no2.hasChildNodes())
						return false;
					if(no1.getChildNodes().getLength() != no2.getChildNodes().getLength()){
						return false;
					}
					// Only the first element child of each bind is compared, through
					// compareLinkParam.
					Node coisa = no1.getFirstChild();
					Node coisa2 = no2.getFirstChild();
					// The loop assumes an element child exists: after the last child
					// getNextSibling returns null, and the next getNodeType call throws.
					while(coisa.getNodeType() != Node.ELEMENT_NODE){
						coisa = coisa.getNextSibling();
					}
					while(coisa2.getNodeType() != Node.ELEMENT_NODE){
						coisa2 = coisa2.getNextSibling();
					}
					

					if(compareLinkParam(coisa, coisa2)){
						ok = true;
					}
				} else {
					ok = true;	
				}
			}
		}
		return ok;
	}

	/**
	 * Both nodes must carry name and value attributes; a missing one makes getNamedItem return
	 * null, and the call throws NullPointerException. Unlike compareAtributes, the comparison is
	 * case-sensitive: value="Red" against value="red" gives false.
	 */
	private boolean compareLinkParam(Node no1, Node no2) {
		boolean ok = false;
		String name;
		String name2;
		String value;
		String value2;

		name = no1.getAttributes().getNamedItem("name").getNodeValue();
		name2 = no2.getAttributes().getNamedItem("name").getNodeValue();

		value = no1.getAttributes().getNamedItem("value").getNodeValue();
		value2 = no2.getAttributes().getNamedItem("value").getNodeValue();


		if(name.equals(name2) && value.equals(value2)){
			ok = true;
		}
		return ok;
	}

	/**
	 * Each mapping child of no1 needs one element child of no2 that compareMapping accepts. The
	 * switchPorts' own attributes are not compared here, and a switchPort without children equals
	 * any other.
	 */
	private boolean compareSwitchPort(Node no1, Node no2) {
		NodeList filhos, filhos2;
		int i, j;
		String tipoFilho = null;
		boolean ok = true;
		boolean mapping = true;

		if(no1.hasChildNodes()){
			filhos  = no1.getChildNodes();
			filhos2 = no2.getChildNodes();
			if(no1.getChildNodes().getLength() != no2.getChildNodes().getLength()){
				return false;
			}

			for(i=0; i<filhos.getLength(); i++){
				if(filhos.item(i).getNodeType() == Node.ELEMENT_NODE){
					tipoFilho = filhos.item(i).getNodeName();
					if(tipoFilho.equalsIgnoreCase("mapping")){
						// Every element child of no2 is tried, so each one must carry a component
						// attribute.
						for(j=0; j<filhos2.getLength(); j++){
							if(filhos2.item(j).getNodeType() == Node.ELEMENT_NODE){

								if(tipoFilho.equalsIgnoreCase("mapping")){
									mapping = false;
									if(compareMapping(filhos.item(i), filhos2.item(j))){
										mapping = true;
										break;
									}
								}
							}
						}
						if(!mapping){
							ok = false; 
							break;
						}
					}
				}
			}

		}
		return ok;
	}

	/**
	 * component is compared ignoring case. A second attribute on no1 is taken to be interface.
	 * Example: component="m1" against component="m1" interface="a" gives true; the swap gives
	 * false because atributos2 has fewer than two attributes.
	 */
	private boolean compareMapping(Node no1, Node no2) {
		NamedNodeMap atributos;
		NamedNodeMap atributos2;
		atributos = no1.getAttributes();
		atributos2 = no2.getAttributes();
		String component = atributos.getNamedItem("component").getNodeValue();
		String component2 = atributos2.getNamedItem("component").getNodeValue();
		if(!component.equalsIgnoreCase(component2)) return false;
		if(atributos.getLength() > 1){
			String interface1 = atributos.getNamedItem("interface").getNodeValue();
			if(atributos2.getLength() < 2) return false;
			String interface2 = atributos2.getNamedItem("interface").getNodeValue();
			if(!interface1.equalsIgnoreCase(interface2))
				return false;
		}

		return true;
	}

	/**
	 * Every defaultComponent pair must agree on component ignoring case, or false returns at once.
	 * Each bindRule of no1 needs one NCL2 bindRule with equal constituent and rule. Other children
	 * are not compared.
	 */
	private boolean compareSwitch(Node no1, Node no2) {
		NodeList filhos, filhos2;
		int i, j;
		String tipoFilho = null;
		String tipoFilho2 = null;
		boolean ok = true;
		boolean bindrule = true;

		if(no1.hasChildNodes()){
			filhos  = no1.getChildNodes();
			filhos2 = no2.getChildNodes();
			if(no1.getChildNodes().getLength() != no2.getChildNodes().getLength()){
				return false;
			}

			for(i =0; i<filhos.getLength(); i++){
				if(filhos.item(i).getNodeType() == Node.ELEMENT_NODE){
					tipoFilho = filhos.item(i).getNodeName();
					if(tipoFilho.equalsIgnoreCase("defaultComponent") || tipoFilho.equalsIgnoreCase("bindRule")){
						for(j=0; j<filhos2.getLength(); j++){
							if(filhos2.item(j).getNodeType() == Node.ELEMENT_NODE){
								tipoFilho2 = filhos2.item(j).getNodeName();
								if(tipoFilho2.equalsIgnoreCase("defaultComponent") || tipoFilho2.equalsIgnoreCase("bindRule")){

									if(tipoFilho.equalsIgnoreCase("defaultComponent") && tipoFilho2.equalsIgnoreCase("defaultComponent")){
										if(!filhos.item(i).getAttributes().getNamedItem("component").getNodeValue().equalsIgnoreCase(filhos2.item(j).getAttributes().getNamedItem("component").getNodeValue()))
											return false;
									}
									else if(tipoFilho.equalsIgnoreCase("bindRule") && tipoFilho2.equalsIgnoreCase("bindRule")){
										bindrule = false;
										if(compareBindRule(filhos.item(i), filhos2.item(j))){
											bindrule = true;
											break;
										}
									}
								}
							}
						}
						if(!bindrule){
							ok = false; 
							break;
						}
					}
				}
			}

		}
		return ok;
	}

	/**
	 * constituent and rule must match exactly, case included, and both nodes must carry both
	 * attributes.
	 */
	private boolean compareBindRule(Node no1, Node no2){
		String constituent;
		String constituent2;
		String rule;
		String rule2;
		constituent = no1.getAttributes().getNamedItem("constituent").getNodeValue();
		constituent2 = no2.getAttributes().getNamedItem("constituent").getNodeValue();

		rule = no1.getAttributes().getNamedItem("rule").getNodeValue();
		rule2 = no2.getAttributes().getNamedItem("rule").getNodeValue();

		boolean ok = false;
		if(constituent.equals(constituent2) && rule.equals(rule2)){
			ok = true;
		}
		return ok;
	}

	/**
	 * Only the first element child of no1 is examined. It must be a causalConnector with the same
	 * id as some element child of no2 that compareCausalConnector accepts. A connectorBase without
	 * children, or whose first element child is something else, gives false. The result is a boxed
	 * Boolean.
	 */
	private Boolean compareConnectorBase(Node no1, Node no2) {
		NodeList filhos, filhos2;
		String id;
		String id2;

		int i, j;
		boolean ok = false;

		if(no1.hasChildNodes()){

			if(!no2.hasChildNodes())
				return false;

			filhos  = no1.getChildNodes();
			filhos2 = no2.getChildNodes();
			if(no1.getChildNodes().getLength() != no2.getChildNodes().getLength()){
				return false;
			}

			for(i = 0; i<filhos.getLength(); i++){
				if(filhos.item(i).getNodeType() == Node.ELEMENT_NODE){
					for(j=0; j<filhos2.getLength(); j++){
						if(filhos2.item(j).getNodeType() == Node.ELEMENT_NODE){
							if(filhos.item(i).getNodeName().equalsIgnoreCase("causalConnector")){
								// Each element child of no2 is read for an id, so each must carry
								// one.
								id = filhos.item(i).getAttributes().getNamedItem("id").getNodeValue();

								id2 = filhos2.item(j).getAttributes().getNamedItem("id").getNodeValue();

								if(id.equals(id2)){
									if(compareCausalConnector(filhos.item(i), filhos2.item(j))){	
										ok = true;
										break;
									}
								}
							}
						}
					}
					// só o primeiro filho elemento é comparado
					break;
				}
			}
			if(ok){
				return true;
			}

		}
		return ok;
	}

	/**
	 * The ids are compared ignoring case, then the child counts. Each element child of no1 needs a
	 * same-name sibling in no2. Leaf types such as simpleAction are compared by one-way
	 * attributes; compound types use their own compare methods.
	 */
	private Boolean compareCausalConnector(Node no1, Node no2) {
		NodeList filhosCausal, filhosCausal2;
		String id;
		String id2;
		boolean achou = false;

		id = no1.getAttributes().getNamedItem("id").getNodeValue();
		id2 = no2.getAttributes().getNamedItem("id").getNodeValue();
		if (id.equalsIgnoreCase(id2)){
			if(no1.hasChildNodes()){

				if(!no2.hasChildNodes())
					return false;

				if(no1.getChildNodes().getLength() != no2.getChildNodes().getLength()) { return false; }

				filhosCausal  = no1.getChildNodes();
				filhosCausal2 = no2.getChildNodes();

				int i, j;
				for(i= 0; i < filhosCausal.getLength(); i++){
					Node filho1 = filhosCausal.item(i);
					String tipo1 = filhosCausal.item(i).getNodeName();
					if(filhosCausal.item(i).getNodeType() == Node.ELEMENT_NODE){

						for (j = 0; j < filhosCausal2.getLength(); j++){
							Node filho2 = filhosCausal2.item(j);
							String tipo2 = filhosCausal2.item(j).getNodeName();
							if(filhosCausal2.item(j).getNodeType() == Node.ELEMENT_NODE){
								if(tipo1.equalsIgnoreCase(tipo2)){
									achou = false;
								

									if(tipo1.equalsIgnoreCase("connectorParam")				||
											tipo1.equalsIgnoreCase("simpleCondition")		||
											tipo1.equalsIgnoreCase("simpleAction")			||
											tipo1.equalsIgnoreCase("attributeAssessment")	||
											tipo1.equalsIgnoreCase("valueAssessment"))	{
										if(compareAtributes(filho1.getAttributes(), filho2.getAttributes())){
											achou = true;
											break;
										}
									}
									
									// Compound matches set achou without breaking, and each later
									// same-name sibling in no2 clears it first. So for a compound
									// child the verdict follows the last same-name sibling in no2.
									if(tipo1.equalsIgnoreCase("compoundCondition")){
										if(compareCompoundCondition(filho1, filho2)){
											achou = true;
										}
									}
									if(tipo1.equalsIgnoreCase("compoundAction")){
										if(compareCompoundAction(filho1, filho2)){
											achou = true;
										}

									}
									if(tipo1.equalsIgnoreCase("assessmentStatement")){
										if(compareAssessmentStatement(filho1, filho2)){
											achou = true;
										}
									}
									if(tipo1.equalsIgnoreCase("compoundStatement")){
										if(compareCompoundStatement(filho1, filho2)){
											achou = true;
										}
									}
									

								}
							}
						}
						if(!achou)
							return false; 
					}
				}
			}
			else {
				// A causalConnector without children equals any other with the same id, ignoring
				// case. Differing ids give false.
				achou = true;
			}
		}
		return achou;
	}

	/**
	 * Each element child of no1 needs a same-name child in no2, and only assessmentStatement and
	 * compoundStatement children can match, recursively. A compoundStatement without children
	 * gives false, because ok is still false on that path.
	 */
	private boolean compareCompoundStatement(Node no1, Node no2) {
		NodeList filhosCausal;
		NodeList filhosCausal2;
		Node filho1;
		Node filho2;
		boolean ok = false;
		int i, j;
		String tipo1;
		String tipo2;

		if(no1.hasChildNodes()){
			if(!no2.hasChildNodes())
				return false;
			if(no1.getChildNodes().getLength() != no2.getChildNodes().getLength()){ return false; }

			filhosCausal  = no1.getChildNodes();
			filhosCausal2 = no2.getChildNodes();

			for(i = 0; i<filhosCausal.getLength(); i++){
				ok = false;
				filho1 = filhosCausal.item(i);
				if(filho1.getNodeType() != Node.ELEMENT_NODE) continue;
				tipo1 = filhosCausal.item(i).getNodeName();

				for(j = 0; j<filhosCausal2.getLength(); j++){
					filho2 = filhosCausal2.item(j);
					tipo2 = filhosCausal2.item(j).getNodeName();
					if(tipo1.equalsIgnoreCase(tipo2)){
						// This compares no1 and no2 themselves, not the children, so it gives the
						// same answer for every pair tried.
						if(compareAtributes(no1.getAttributes(), no2.getAttributes())){
							if(tipo1.equalsIgnoreCase("assessmentStatement")){
								if(compareAssessmentStatement(filho1, filho2)){
									ok = true;
								}
							}
							if(tipo1.equalsIgnoreCase("compoundStatement")){
								if(compareCompoundStatement(filho1, filho2)){
									ok = true;
								}
							}
							
						}
					}
				}
				if(!ok) return false;

			}
			return true;
		}
		return ok;
	}

	/**
	 * Only attributeAssessment and valueAssessment children can match, by one-way attributes on
	 * the children and on no1 against no2. Any other element child, or no children at all, gives
	 * false.
	 */
	private boolean compareAssessmentStatement(Node no1, Node no2) {
		NodeList filhosCausal;
		NodeList filhosCausal2;
		Node filho1;
		Node filho2;
		boolean ok = false;
		int i, j;
		String tipo1;
		String tipo2;

		if(no1.hasChildNodes()){
			if(!no2.hasChildNodes())
				return false;
			if(no1.getChildNodes().getLength() != no2.getChildNodes().getLength()){ return false; }

			filhosCausal  = no1.getChildNodes();
			filhosCausal2 = no2.getChildNodes();

			for(i = 0; i<filhosCausal.getLength(); i++){
				ok = false;
				filho1 = filhosCausal.item(i);
				if(filho1.getNodeType() != Node.ELEMENT_NODE) continue;
				tipo1 = filhosCausal.item(i).getNodeName();

				for(j = 0; j<filhosCausal2.getLength(); j++){
					filho2 = filhosCausal2.item(j);
					tipo2 = filhosCausal2.item(j).getNodeName();
					if(tipo1.equalsIgnoreCase(tipo2)){
						if(tipo1.equalsIgnoreCase("attributeAssessment") || tipo1.equalsIgnoreCase("valueAssessment")){
							if(compareAtributes(no1.getAttributes(), no2.getAttributes())){
								if(compareAtributes(filho1.getAttributes(), filho2.getAttributes())){
									ok = true;
								}
							}
						}
					}
				}
				if(!ok) return false;

			}
			return true;
		}
		return ok;
	}

	/**
	 * Each element child of no1 needs a same-name child of no2. simpleAction children are compared
	 * by one-way attributes and compoundAction children recursively; any other element child gives
	 * false. No children gives false, and the parents' own attributes are checked for every pair.
	 */
	private boolean compareCompoundAction(Node no1, Node no2) {
		NodeList filhos;
		NodeList filhos2;
		Node filho1;
		Node filho2;
		boolean ok = false;
		int i, j;
		String tipo1;
		String tipo2;

		if(no1.hasChildNodes()){
			if(!no2.hasChildNodes())
				return false;
			if(no1.getChildNodes().getLength() != no2.getChildNodes().getLength()){ return false; }

			filhos  = no1.getChildNodes();
			filhos2 = no2.getChildNodes();

			for(i = 0; i<filhos.getLength(); i++){
				ok = false;
				filho1 = filhos.item(i);
				if(filho1.getNodeType() != Node.ELEMENT_NODE) continue;
				tipo1 = filhos.item(i).getNodeName();

				for(j = 0; j<filhos2.getLength(); j++){
					filho2 = filhos2.item(j);
					tipo2 = filhos2.item(j).getNodeName();
					if(tipo1.equalsIgnoreCase(tipo2)){
						if(compareAtributes(no1.getAttributes(), no2.getAttributes())){
							if(tipo1.equalsIgnoreCase("simpleAction")){
								if(compareAtributes(filho1.getAttributes(), filho2.getAttributes())){
									ok = true;
								}
							}
							if(tipo1.equalsIgnoreCase("compoundAction")){
								if(compareCompoundAction(filho1, filho2)){
									ok = true;
								}
							}
						}
					}
				}
				if(!ok) return false;

			}
			return true;
		}
		return ok;
	}

	/**
	 * This works like compareCompoundAction, with simpleCondition compared by one-way attributes
	 * and compoundCondition, assessmentStatement and compoundStatement compared through their own
	 * methods. No children gives false.
	 */
	private boolean compareCompoundCondition(Node no1, Node no2) {
		NodeList filhos;
		NodeList filhos2;
		Node filho1;
		Node filho2;
		boolean ok = false;
		int i, j;
		String tipo1;
		String tipo2;

		if(no1.hasChildNodes()){
			if(!no2.hasChildNodes())
				return false;
			if(no1.getChildNodes().getLength() != no2.getChildNodes().getLength()){ return false; }

			filhos  = no1.getChildNodes();
			filhos2 = no2.getChildNodes();

			for(i = 0; i<filhos.getLength(); i++){
				ok = false;
				filho1 = filhos.item(i);
				if(filho1.getNodeType() != Node.ELEMENT_NODE) continue;
				tipo1 = filhos.item(i).getNodeName();

				for(j = 0; j<filhos2.getLength(); j++){
					filho2 = filhos2.item(j);
					tipo2 = filhos2.item(j).getNodeName();
					if(tipo1.equalsIgnoreCase(tipo2)){
						if(compareAtributes(no1.getAttributes(), no2.getAttributes())){
							if(tipo1.equalsIgnoreCase("simpleCondition")){
								if(compareAtributes(filho1.getAttributes(), filho2.getAttributes())){
									ok = true;
								}
							}
							if(tipo1.equalsIgnoreCase("compoundCondition")){
								if(compareCompoundCondition(filho1, filho2)){
									ok = true;
								}
							}
							if(tipo1.equalsIgnoreCase("assessmentStatement")){
								if(compareAssessmentStatement(filho1, filho2)){
									ok = true;
								}
							}
							if(tipo1.equalsIgnoreCase("compoundStatement")){
								if(compareCompoundStatement(filho1, filho2)){
									ok = true;
								}
							}
						}
					}
				}
				if(!ok) return false;

			}
			return true;
		}
		return ok;
	}

	// Percorre o NCL2: os nós que ele tem a mais que o NCL1 são removidos.

	private void visitaNode2(Node nclDocument2 , Node doc) throws ParserConfigurationException, SAXException, IOException, TransformerException {

		// The method mirrors visitaNode with the roles swapped: each NCL2 element child looks for
		// an NCL1 sibling with the same name and id, or the same name for a property. Attributes
		// are not compared, so an element whose attributes changed is left to visitaNode's add. A
		// child without a partner gets a remove command, and matched pairs are descended into.
		System.out.println("chegou");
		String tipo1 = null;
		String tipo2 = null;
		String id1 = null;
		String id2 = null;

		boolean igual = false;
		// Pegando todos os filhos do nó
		NodeList nl = nclDocument2.getChildNodes();
		NodeList nl2 = doc.getChildNodes();

		int cnt = nl.getLength();	

		for (int i = 0; i < cnt; ++i) {

			tipo1 = nl.item(i).getNodeName();
			if (tipo1.equalsIgnoreCase("bindRule")			||
					tipo1.equalsIgnoreCase("causalConnector")	||
					tipo1.equalsIgnoreCase("simpleAction")		||
					tipo1.equalsIgnoreCase("simpleCondition")	||
					tipo1.equalsIgnoreCase("bind")				||
					tipo1.equalsIgnoreCase("bindParam")			||
					tipo1.equalsIgnoreCase("compositeRule")		||
					tipo1.equalsIgnoreCase("defaultComponent")	||
					tipo1.equalsIgnoreCase("defaultDescriptor"))
				continue;
			// ... se o nó não for de texto visitatodos seus filhos ...
			if(nl.item(i).getNodeType() == Node.ELEMENT_NODE){
				
				igual = false;

				int j = 0;
				for ( int cnt2 = nl2.getLength(); j < cnt2; ++j ){
					tipo2 = nl2.item(j).getNodeName();
					// NCL1 siblings with these names are never candidates, just as NCL2 children
					// with them are skipped above.
					if (tipo2.equalsIgnoreCase("bindRule")			||
							tipo2.equalsIgnoreCase("causalConnector")	||
							tipo2.equalsIgnoreCase("simpleAction")		||
							tipo2.equalsIgnoreCase("simpleCondition")	||
							tipo2.equalsIgnoreCase("bind")				||
							tipo2.equalsIgnoreCase("bindParam")			||
							tipo2.equalsIgnoreCase("compositeRule")		||
							tipo2.equalsIgnoreCase("defaultComponent")	||
							tipo2.equalsIgnoreCase("defaultDescriptor"))
						continue;

					if (nl2.item(j).getNodeType() == Node.ELEMENT_NODE){

						if (nl.item(i).hasAttributes() && nl2.item(j).hasAttributes()){
							NamedNodeMap atributos1 = nl.item(i).getAttributes();
							NamedNodeMap atributos2 = nl2.item(j).getAttributes();
							// id1 and id2 are reset for each pair; a stale value would let a
							// sibling without an id pass as a match.
							id1 = id2 = null;

							// Properties are identified by their name attribute and every other
							// element by id, in the same way as in visitaNode. A sibling of NCL1
							// without one is not the same element.
							if (tipo1.equalsIgnoreCase("property")){
								NamedNodeMap coisa = nl.item(i).getAttributes();

								for(int num = 0; num<coisa.getLength(); num++){
									if(coisa.item(num).getNodeName().equalsIgnoreCase("name")) {

										id1 = atributos1.getNamedItem("name").getNodeValue();
										// When the NCL1 sibling lacks the attribute, id2 stays
										// null. Since equals(null) is false, that sibling is never
										// the match.
										id2 = atributos2.getNamedItem("name") == null ? null : atributos2.getNamedItem("name").getNodeValue();
									}
								}
							}
							else{
								NamedNodeMap coisa = nl.item(i).getAttributes();
								for(int num = 0; num<coisa.getLength(); num++){
									if(coisa.item(num).getNodeName().equalsIgnoreCase("id")){
										id1 = atributos1.getNamedItem("id").getNodeValue();
										id2 = atributos2.getNamedItem("id") == null ? null : atributos2.getNamedItem("id").getNodeValue();
									}
								}
							}
							// An attributed element without an id (a property without a name)
							// counts as present in NCL1. It gets no remove command and is
							// descended into.
							if(id1 == null){
								igual = true;
								break;
							}

							System.out.println(id1);

							// Example: NCL2 media id="m2" with no NCL1 media sibling of id "m2"
							// ends the scan unequal and gets removeMedia with its parent's id and
							// "m2". The id comparison here is exact, case included.
							if (id1.equals(id2) && tipo1.equals(tipo2)){
								System.out.println(id1+" "+id2+"          "+tipo1+" "+tipo2);
								igual = true;
								break;
							}
						}
						else if (tipo1.equals(tipo2) && !nl.item(i).hasAttributes() && !nl2.item(j).hasAttributes()){
							igual = true;
							break;
						}

					}
				}
				// A remove carries only identifiers: the element's id (its name for a property)
				// and, for most types, its parent's id. No file is written, and the element's
				// subtree is not visited.
				if(!igual){
					// Nó que não existe no NCL1: gera o comando de remoção

					if (tipo1.equalsIgnoreCase("region")){
						Region regiao = new Region(nl.item(i));
						regionId = nl.item(i).getAttributes().getNamedItem("id").getNodeValue();
						file.println(regiao.removeRegion(baseId, documentId, regionId));
					}
					if(tipo1.equalsIgnoreCase("regionBase")){								
						System.out.println("regionBaseeeeeeeeeeee");
						if (nl.item(i).hasAttributes()){
							NamedNodeMap coisa = nl.item(i).getAttributes();
							for(int num = 0; num<coisa.getLength(); num++){
								if(coisa.item(num).getNodeName().equalsIgnoreCase("id")){
									// regionBaseId is the shared field, so a regionBase without an
									// id is removed under whichever id was stored last.
									regionBaseId = coisa.item(num).getNodeValue();
								}
							}							
						}
						RegionBase regionBase = new RegionBase(nl.item(i));
						file.println(regionBase.removeRegionBase(baseId, documentId, regionBaseId));
					}
					if(tipo1.equalsIgnoreCase("rule")){
						Rule rule = new Rule(nl.item(i));
						String ruleId = nl.item(i).getAttributes().getNamedItem("id").getNodeValue();
						file.println(rule.removeRule(baseId,documentId,ruleId));
						// The rule remove is the only remove that also goes to comando.
						this.comando = this.comando + rule.removeRule(baseId,documentId,ruleId) + "\n";
					}
					if(tipo1.equalsIgnoreCase("ruleBase")){
						RuleBase ruleBase = new RuleBase(nl.item(i));
						String ruleBaseId = nl.item(i).getAttributes().getNamedItem("id").getNodeValue();
						file.println(ruleBase.removeRuleBase(baseId,documentId,ruleBaseId));
					}
					if(tipo1.equalsIgnoreCase("connector")){
						Connector connector = new Connector(nl.item(i));
						String connectorId = nl.item(i).getAttributes().getNamedItem("id").getNodeValue();
						file.println(connector.removeConnector(baseId,documentId,connectorId));

					}
					if(tipo1.equalsIgnoreCase("connectorBase")){
						ConnectorBase connectorBase = new ConnectorBase(nl.item(i));
						String connectorBaseId = nl.item(i).getAttributes().getNamedItem("id").getNodeValue();
						file.println(connectorBase.removeConnectorBase(baseId,documentId,connectorBaseId));
					}
					if(tipo1.equalsIgnoreCase("descriptor")){
						Descriptor descriptor = new Descriptor(nl.item(i));
						String descriptorId = nl.item(i).getAttributes().getNamedItem("id").getNodeValue();
						file.println(descriptor.removeDescriptor(baseId,documentId,descriptorId));
					}
					if(tipo1.equalsIgnoreCase("descriptorSwitch")){
						DescriptorSwitch descriptorSwitch = new DescriptorSwitch(nl.item(i));
						String descriptorSwitchId = nl.item(i).getAttributes().getNamedItem("id").getNodeValue();
						file.println(descriptorSwitch.removeDescriptorSwitch(baseId,documentId,descriptorSwitchId));
					}
					if(tipo1.equalsIgnoreCase("descriptorBase")){
						DescriptorBase descriptorBase = new DescriptorBase(nl.item(i));
						String descriptorBaseId = nl.item(i).getAttributes().getNamedItem("id").getNodeValue();
						file.println(descriptorBase.removeDescriptorBase(baseId,documentId,descriptorBaseId));
					}
					if(tipo1.equalsIgnoreCase("transition")){
						Transition transition = new Transition(nl.item(i));
						String transitionId = nl.item(i).getAttributes().getNamedItem("id").getNodeValue();
						file.println(transition.removeTransition(baseId,documentId,transitionId));
					}
					if(tipo1.equalsIgnoreCase("transitionBase")){
						TransitionBase transitionBase = new TransitionBase(nl.item(i));
						String transitionBaseId = nl.item(i).getAttributes().getNamedItem("id").getNodeValue();
						file.println(transitionBase.removeTransitionBase(baseId,documentId,transitionBaseId));
					}
					if(tipo1.equalsIgnoreCase("importBase")){
						ImportBase importBase = new ImportBase(nl.item(i));
						// An importBase has no id: docBaseId names the base that holds it, as
						// in addImportBase.
						String docBaseId = nl.item(i).getParentNode().getAttributes().getNamedItem("id").getNodeValue();
						// The importBase remove is the only command built with URI1.
						file.println(importBase.removeImportBase(baseId,documentId,docBaseId,URI1));
					}
					if(tipo1.equalsIgnoreCase("importedDocumentBase")){
						ImportedDocumentBase importedDocumentBase = new ImportedDocumentBase(nl.item(i));
						String importedDocumentBaseId = nl.item(i).getAttributes().getNamedItem("id").getNodeValue();
						file.println(importedDocumentBase.removeImportedDocumentBase(baseId,documentId,importedDocumentBaseId));
					}
					if(tipo1.equalsIgnoreCase("importNCL")){
						ImportNcl importNcl = new ImportNcl(nl.item(i));
						String importNCLId = nl.item(i).getAttributes().getNamedItem("id").getNodeValue();
						file.println(importNcl.removeImportNcl(baseId, documentId, importNCLId));
					}
					if(tipo1.equalsIgnoreCase("media")){
						Media media = new Media(nl.item(i));
						String mediaId = nl.item(i).getAttributes().getNamedItem("id").getNodeValue();
						// The parent id is read even under body, whereas the add in visitaNode
						// passes "body". So a body without an id attribute makes this throw
						// NullPointerException.
						String parentNodeId = nl.item(i).getParentNode().getAttributes().getNamedItem("id").getNodeValue();
						file.println(media.removeMedia(baseId, documentId, parentNodeId, mediaId));
					}
					if(tipo1.equalsIgnoreCase("context")){
						Context context = new Context(nl.item(i));
						String contextId = nl.item(i).getAttributes().getNamedItem("id").getNodeValue();
						String parentNodeId = nl.item(i).getParentNode().getAttributes().getNamedItem("id").getNodeValue();
						file.println(context.removeContext(baseId, documentId, parentNodeId, contextId));
					}
					if(tipo1.equalsIgnoreCase("switch")){
						Switch switchNode = new Switch(nl.item(i));
						String switchId = nl.item(i).getAttributes().getNamedItem("id").getNodeValue();
						String parentNodeId = nl.item(i).getParentNode().getAttributes().getNamedItem("id").getNodeValue();
						file.println(switchNode.removeSwitch(baseId, documentId, parentNodeId, switchId));
					}
					if(tipo1.equalsIgnoreCase("port")){
						Port port = new Port(nl.item(i));
						String portId = nl.item(i).getAttributes().getNamedItem("id").getNodeValue();
						String parentNodeId = nl.item(i).getParentNode().getAttributes().getNamedItem("id").getNodeValue();
						file.println(port.removePort(baseId, documentId, parentNodeId, portId));
					}
					if(tipo1.equalsIgnoreCase("area")){
						Area area = new Area(nl.item(i));
						String areaId = nl.item(i).getAttributes().getNamedItem("id").getNodeValue();
						String parentNodeId = nl.item(i).getParentNode().getAttributes().getNamedItem("id").getNodeValue();
						file.println(area.removeArea(baseId, documentId, parentNodeId, areaId));
					}
					if(tipo1.equalsIgnoreCase("property")){
						Property property = new Property(nl.item(i));
						String propertyId = nl.item(i).getAttributes().getNamedItem("name").getNodeValue();
						String parentNodeId = nl.item(i).getParentNode().getAttributes().getNamedItem("id").getNodeValue();
						file.println(property.removeProperty(baseId, documentId, parentNodeId, propertyId));
					}

					if(tipo1.equalsIgnoreCase("switchPort")){
						SwitchPort switchPort = new SwitchPort(nl.item(i));
						String switchPortId = nl.item(i).getAttributes().getNamedItem("id").getNodeValue();
						String parentNodeId = nl.item(i).getParentNode().getAttributes().getNamedItem("id").getNodeValue();
						file.println(switchPort.removeSwitchPort(baseId, documentId, parentNodeId, switchPortId));
					}

					if(tipo1.equalsIgnoreCase("link")){
						Link link = new Link(nl.item(i));
						String linkId = nl.item(i).getAttributes().getNamedItem("id").getNodeValue();
						String parentNodeId = nl.item(i).getParentNode().getAttributes().getNamedItem("id").getNodeValue();
						file.println(link.removeLink(baseId, documentId, parentNodeId, linkId));
					}
				}

				// chamada recursiva em seguida, para visitar os filhos do filho atual
				if(igual)
					visitaNode2(nl.item(i), nl2.item(j));
			}
		}



		
	}//visitaNode2


	/**
	 * This check runs one way only. Every attribute of atributos1 must exist in atributos2 with a
	 * value equal ignoring case, and attributes found only in atributos2 are ignored. Example:
	 * {id="r1", width="50%"} against {id="R1", width="50%", top="0"} gives true. With the
	 * arguments swapped, top is missing, so they are not equal and this gives false. An
	 * empty atributos1 gives true; a non-empty one against an empty atributos2 gives false.
	 */
	private boolean compareAtributes(NamedNodeMap atributos1, NamedNodeMap atributos2) {
		String atribute;
		String value;
		String value2;
		boolean achou = false;
		int i, j;
		for(i = 0; i<atributos1.getLength(); i++){
			achou = false;
			// The loop body never uses j. The first pass breaks on a match, later passes repeat
			// the same lookup by name, and an empty atributos2 skips the body so the result is
			// false.
			for(j= 0; j<atributos2.getLength(); j++){
				atribute = atributos1.item(i).getNodeName();
				value = atributos1.item(i).getNodeValue();
				value2 = atributos2.getNamedItem(atribute) == null ? null : atributos2.getNamedItem(atribute).getNodeValue();
				// A name missing from atributos2 leaves value2 null, and equalsIgnoreCase(null)
				// returns false.
				if(value.equalsIgnoreCase(value2)){
					achou = true;
					break;
				}
			}
			if(achou == false){
				return false;
			}

		}
		return true;
	}	

	/**
	 * Parses an XML file with a DocumentBuilderFactory at its default settings and returns the
	 * resulting DOM Document.
	 */
	public org.w3c.dom.Document parserXML(File xml) throws SAXException, IOException, ParserConfigurationException{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = factory.newDocumentBuilder();		
		org.w3c.dom.Document doc = docBuilder.parse(xml);
		return doc;
	}

	/**
	 * The method copies the subtree of n into a new Document and writes it to a numbered file in
	 * the per-run directory. It returns only the file name, which the calling walks pass as the
	 * xml argument of an add command.
	 */
	public String geraXML(Node n) throws ParserConfigurationException, SAXException, IOException, TransformerException{
		String path="";
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
		Document arquivo = documentBuilder.newDocument();
		
		String nome = n.getNodeName();
		arquivo = visitaXml(n, arquivo);
		     
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer = transformerFactory.newTransformer();
		DOMSource source = new DOMSource(arquivo);
		
		
		// nomeDiretorio must have been set by exe. Before that, string concatenation would put
		// "null" into the path.
		StreamResult result = new StreamResult(new File(Path+nomeDiretorio+"/"+nome+count+".xml"));
		transformer.transform(source, result);
		
		// Example: with count at 2, a media node is written to Path + nomeDiretorio +
		// "/media2.xml", "media2.xml" is returned, and count becomes 3.
		path = nome+count+".xml";
		count++;
		return path;
	}

	/**
	 * Each element in the subtree is copied with its name and attributes, and every #text child is
	 * dropped, so text content and whitespace do not reach the file. The copy becomes the document
	 * element of arquivo, so each call needs a fresh Document.
	 */
	private Document visitaXml(Node n, Document arquivo) {
		Element elemento;

		String atributo = "";
		String valor = "";
		String nome = n.getNodeName();
		// A text node given as n leaves the document empty.
		if (nome.equals("#text")) return arquivo;
		
		elemento = arquivo.createElement(nome);
		
		
		if(n.hasAttributes()){
			NamedNodeMap atributes = n.getAttributes();
			for(int i=0; i<atributes.getLength();i++){
				atributo = atributes.item(i).getNodeName();
				valor = atributes.item(i).getNodeValue();
				elemento.setAttribute(atributo, valor);
			}
		}
		
		
		if(n.hasChildNodes()){
			NodeList filhos = n.getChildNodes();
			for(int r=0; r<filhos.getLength(); r++){
				// adicionaFilho returns the same elemento it receives, so this assignment keeps
				// elemento unchanged.
				elemento = adicionaFilho(filhos.item(r), elemento, filhos.item(r).getNodeName(), arquivo);
			}
		}
		arquivo.appendChild(elemento);
		
		return arquivo;
	}

	/**
	 * The method creates a copy of n under elemento, with the same name and attributes, then
	 * copies n's children recursively under that new element. It returns the parent it was given.
	 */
	private Element adicionaFilho(Node n, Element elemento, String nome, Document arquivo) {
		if (nome.equals("#text"))
			return elemento;
		System.out.println("gerando");
		Element novo;
		String atributo;
		String valor;
			    		
		novo = arquivo.createElement(nome);
		
		
		if(n.hasAttributes()){
			NamedNodeMap atributes = n.getAttributes();
			for(int i=0; i<atributes.getLength();i++){
				atributo = atributes.item(i).getNodeName();
				valor = atributes.item(i).getNodeValue();
				novo.setAttribute(atributo, valor);
			}
		}
		elemento.appendChild(novo);
		// elemento holds at least novo at this point, so this branch always runs. The recursion
		// targets novo, so the copy keeps the source's nesting depth.
		if(elemento.hasChildNodes()){
			NodeList filhos = n.getChildNodes();
			for(int r=0; r<filhos.getLength(); r++){
				adicionaFilho(filhos.item(r), novo, filhos.item(r).getNodeName(), arquivo);
			}
			return elemento;
		}
		return elemento;
	}
}
