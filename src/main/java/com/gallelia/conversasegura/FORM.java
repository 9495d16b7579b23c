package com.gallelia.conversasegura;

import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.stage.Stage;
import javafx.scene.control.PasswordField;

// janela principal: o campo da senha so e criado quando o JavaFX ja esta rodando
public class FORM {
    public PasswordField cp_texto_senha;

    public void WinMain() {
        Platform.startup(() -> {
            cp_texto_senha = new PasswordField();
            Stage palco = new Stage();
            palco.setTitle("Uma conversa mais segura");
            palco.setScene(new Scene(cp_texto_senha, 320, 40));
            palco.show();
        });
    }
}
