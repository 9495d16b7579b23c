/*
 * Exercises UmaConversaMaisSegura through a fresh instance per test and the static window it
 * shares. The ordered first test starts the JavaFX window, fills the password field on the JavaFX
 * thread, and waits on a future for the stage to be showing before reading the key. The other
 * tests cover the shift cipher round trip, tag parsing, truncation and the host identifier.
 */
package com.gallelia.conversasegura;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

// a janela roda primeiro: o texto vazio chama Platform.exit(), que encerra o JavaFX
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class UmaConversaMaisSeguraTest {
    UmaConversaMaisSegura conversa = new UmaConversaMaisSegura();

    @Test
    @Order(1)
    void janelaMostraCampoDaSenhaEMinhaChaveLeNoMaximo16() throws Exception {
        UmaConversaMaisSegura.janela.WinMain();
        CompletableFuture<Boolean> mostrada = new CompletableFuture<>();
        // Field access must run on the JavaFX thread, after WinMain's startup runnable has created
        // the field and stage.
        Platform.runLater(() -> {
            UmaConversaMaisSegura.janela.cp_texto_senha.setText("abcdefghijklmnopqrst");
            mostrada.complete(UmaConversaMaisSegura.janela.cp_texto_senha.getScene().getWindow().isShowing());
        });
        // The timeout makes a window that never appears fail the test instead of hanging it.
        assertTrue(mostrada.get(20, TimeUnit.SECONDS));
        // The 20-character text comes back cut to its first 16.
        assertEquals("abcdefghijklmnop", conversa.MinhaChave());
    }

    @Test
    void cifraDeslocaPelaSenhaEDecifraDeVolta() {
        String cifrado = conversa.DevolverTextoCifrado("Olá, mundo", "ab");
        // For example, 'O' (79) plus 32, 97 and 98 gives 306, beyond the ASCII range.
        assertEquals((char) ('O' + ' ' + 'a' + 'b'), cifrado.charAt(0));
        assertEquals("Olá, mundo", conversa.DevolverTextoNormal(cifrado, "ab"));
        assertEquals("abc", conversa.DevolverTextoNormal(conversa.DevolverTextoCifrado("abc", ""), ""));
        assertEquals("", conversa.DevolverTextoCifrado("", "ab"));
    }

    @Test
    void tagLidaERemovidaOuAusente() {
        assertEquals(" fulana de tal", conversa.ObterValorDaTag("ubc", UmaConversaMaisSegura.tag));
        assertEquals("meu nome é na puta que pariu", conversa.ObtemTextoRemovendoTag("ubc", UmaConversaMaisSegura.tag));
        // A missing tag yields the text "null", not a null reference.
        assertEquals("null", conversa.ObterValorDaTag("xyz", "sem tag"));
        assertEquals("sem tag", conversa.ObtemTextoRemovendoTag("xyz", "sem tag"));
    }

    @Test
    void retornaNoMaximoCortaSoOTextoLongo() {
        assertEquals("abc", conversa.RetornaNoMaximo("abcdef", 3));
        assertEquals("ab", conversa.RetornaNoMaximo("ab", 3));
    }

    @Test
    void identificadorDaMaquinaTerminaNoSistemaSemEspacos() {
        String id = conversa.RetornarIdentificadorHostMaquina();
        // Every identifier starts with an underscore and ends with os.name stripped of spaces.
        assertTrue(id.startsWith("_"));
        assertTrue(id.endsWith(System.getProperty("os.name").replace(" ", "")));
        assertFalse(id.contains(" "));
    }
}
