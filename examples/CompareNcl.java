import java.nio.file.Files;
import java.nio.file.Paths;

import br.dorvavo.deinf.laws.nclinTime.DOMParser;

/**
 * Compares two NCL files after the build:
 * java -cp target/classes examples/CompareNcl.java examples/new.ncl examples/old.ncl
 * and prints what exe returned and then the commands written to saida.txt.
 */
public class CompareNcl {

	public static void main(String[] args) throws Exception {
		String newText = Files.readString(Paths.get(args[0]));
		String oldText = Files.readString(Paths.get(args[1]));
		DOMParser parser = new DOMParser();
		String comando = parser.exe(newText, oldText);
		System.out.println("--- exe returned:");
		System.out.println(comando);
		System.out.println("--- " + parser.Path + "saida.txt:");
		for (String linha : Files.readAllLines(Paths.get(parser.Path + "saida.txt")))
			System.out.println(linha);
	}
}
