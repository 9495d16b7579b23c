/*
 * Encrypts and decrypts text by shifting each character by a value derived from a password, which
 * MinhaChave reads from the password field of the shared static window and caps at 16 characters.
 * Also pulls out or strips the text between a named tag pair, and builds a host identifier from
 * the hostname and OS name. Cifrar handles one character, and DevolverTextoCifrado and
 * DevolverTextoNormal apply it across a string in opposite directions, so the same password
 * restores the original text. main only starts the window through WinMain.
 */
package com.gallelia.conversasegura;

import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.application.Platform;

public class UmaConversaMaisSegura {
    public String nomeExecutavel = "Echelonio 1.0";
    public String autor = "AutorExemplo";
    public String site = "www.autor.example";
    public String escutei;
    public String banner = "SSH-3.1-OpenSSH_7.5p1 FreeBSD 6.0 " + nomeExecutavel + "\n";
    public static String tag = "meu nome é<ubc> fulana de tal</ubc> na puta que pariu";
    public int delay = 5000;
    public int interval = 1000;
    public boolean parado = false;
    public ServerSocket serverSocket;
    public PrintStream responde;
    /**
     * Shared by every instance: MinhaChave reads its password field and main launches it.
     */
    public static FORM janela = new FORM();
    

    public UmaConversaMaisSegura() {

    }

    // desloca a letra pela soma dos caracteres da senha (somando ao cifrar, subtraindo ao decifrar)
    public static char Cifrar(char letrinha, String senha, boolean cifrar) {
        char retorno;
        // The shift starts at 32 (the space character) and adds the code of each password
        // character, wrapping modulo 65536 as char arithmetic. For example, password "ab" gives
        // 32+97+98=227, so 'A' (65) becomes 292.
        char caracterModificador = ' ';
        int tamanhoSenha = senha.length();
        if (cifrar) {
            // This reassigns senha, but tamanhoSenha was already read as 0, so the loop below runs
            // zero times and an empty password shifts by 32.
            if (tamanhoSenha < 1) {
                senha = " ";
            }

            for (int casa = 0; casa < tamanhoSenha; casa++) {
                caracterModificador += senha.charAt(casa);
            }
            retorno = (char) (letrinha + caracterModificador);
        } else {
            // letra sera descriptografada
            for (int casa = 0; casa < tamanhoSenha; casa++) {
                caracterModificador += senha.charAt(casa);
            }
            // Subtracts the same total as the encrypting branch, so 292 with password "ab" returns
            // to 65 ('A').
            retorno = (char) (letrinha - caracterModificador);
        }

        return retorno;

    }

    public String MinhaChave() {
        String chave = janela.cp_texto_senha.getText();
        // Only the first 16 characters of the typed password count toward the key.
        chave = RetornaNoMaximo(chave, 16);
        return chave;
    }

    public String DevolverTextoCifrado(String texto, String senha) {
        int tamanhoTexto = texto.length();
        String textoNovo = "";

        if (tamanhoTexto < 1) {
            System.out.println("Nenhum caracter achado, saindo...");
            // Platform.exit asks JavaFX to shut down but returns, so the method goes on and
            // returns an empty string.
            Platform.exit();
        }

        char muta;

        for (int casa = 0; casa < tamanhoTexto; casa++) {
            muta = texto.charAt(casa);
            muta = Cifrar(muta, senha, true);
            // Each output character matches one input character, so the result is as long as the
            // input.
            textoNovo += String.valueOf(muta);
        }

        return textoNovo;
    }

    public String DevolverTextoNormal(String texto, String senha) {
        int tamanhoTexto = texto.length();
        String textoNovo = "";

        if (tamanhoTexto < 1) {
            System.out.println("Nenhum caracter achado, saindo...");
            Platform.exit();
        }

        char muta;

        for (int casa = 0; casa < tamanhoTexto; casa++) {
            muta = texto.charAt(casa);
            muta = Cifrar(muta, senha, false);
            textoNovo += String.valueOf(muta);
        }

        return textoNovo;
    }

    public String ObterValorDaTag(String nomeTag, String texto) {
        try {
            String procurarPor1 = "<" + nomeTag + ">";
            String procurarPor2 = "</" + nomeTag + ">";
            String stringEncontrada = "";
            int tamanhoTag1 = procurarPor1.length();
            // Only the first opening tag and the first closing tag are used. For "x<ubc>ab</ubc>y"
            // with nomeTag "ubc", the value starts at 1+5=6 and ends at 8, giving "ab".
            int posicaoTag1 = texto.indexOf(procurarPor1);
            int posicaoTag2 = texto.indexOf(procurarPor2);
            if (posicaoTag1 < 0) {
                // Returns the literal text "null", not a null reference, so callers must compare
                // strings.
                return "null";
            }
            int fimDaPosicaoTag1 = posicaoTag1 + tamanhoTag1;
            int posicaoStringEntreTagsInicial = fimDaPosicaoTag1;
            int posicaoStringEntreTagsFinal = posicaoTag2;
            stringEncontrada = texto.substring(posicaoStringEntreTagsInicial, posicaoStringEntreTagsFinal);
            return stringEncontrada;

        } catch (StringIndexOutOfBoundsException erroNaTag) {

            return "null";

        }
    }

    public String ObtemTextoRemovendoTag(String nomeTag, String texto) {
        try {
            String procurarPor1 = "<" + nomeTag + ">";
            String procurarPor2 = "</" + nomeTag + ">";
            String stringEncontrada = "";
            int tamanhoTag1 = procurarPor1.length();
            int posicaoTag1 = texto.indexOf(procurarPor1);
            int posicaoTag2 = texto.indexOf(procurarPor2);
            int fimDaPosicaoTag1 = posicaoTag1 + tamanhoTag1;
            int posicaoStringEntreTagsInicial = fimDaPosicaoTag1;
            int posicaoStringEntreTagsFinal = posicaoTag2;
            stringEncontrada = texto.substring(posicaoStringEntreTagsInicial, posicaoStringEntreTagsFinal);
            // Rebuilds the whole tagged segment so that replace removes the tags together with
            // their contents, at every place that exact segment appears.
            String tagCompletaIncluindoString = procurarPor1 + stringEncontrada + procurarPor2;
            String stringLimpa = texto.replace(tagCompletaIncluindoString, "");
            return stringLimpa;

        } catch (StringIndexOutOfBoundsException erroNaTag) {

            // If the tags cannot be located, the input comes back unchanged.
            return texto;

        }
    }

    /**
     * For example, a 17-character text with maximoLetras 16 keeps its first 16 characters, and
     * shorter text is returned as is.
     */
    public String RetornaNoMaximo(String texto, int maximoLetras) {
        if (texto.length() > maximoLetras) {
            return texto.substring(0, maximoLetras);
        } else {
            return texto;
        }

    }

    public String RetornarIdentificadorHostMaquina() {
        try 
        {
            InetAddress addr = InetAddress.getLocalHost();
            String hostname =   "_" +addr.getHostName() +"_" + System.getProperty("os.name");
            // Spaces are removed, so a host "pc" on "Windows 10" yields "_pc_Windows10".
            hostname =  hostname.replaceAll(" ", "");
            return hostname;
        } catch (UnknownHostException ex)
        {
            Logger.getLogger(UmaConversaMaisSegura.class.getName()).log(Level.SEVERE, null, ex);
            // Falls back to a fixed identifier when the local host name cannot be resolved, after
            // logging the exception.
            return "_anonymous";
        }
    }

    public static void main(String[] args) {

        int tamanhoFala = 0;
        String fala = "fulana de tal ta muito é metida!";
        List<String> comprar = new ArrayList<>();
        comprar.add("suco");
        comprar.add("tomate");
         comprar.add("alho");
        janela.WinMain();
    }
}
