/*
 * Static helpers for Swing key events. Filters consume a typed character that breaks a rule:
 * letters, digits, one decimal dot, or a length limit. Case converters return the field text
 * rewritten, and a rounding helper returns a double with two decimals whatever the default
 * locale's decimal separator.
 */
package lorsarel;

import java.awt.event.KeyEvent;
import java.text.DecimalFormat;

public class validaciones {

    /**
     * DecimalFormat follows the default locale, so 2.567 may format as "2,57"; commas are swapped
     * for dots before parsing, giving 2.57.
     */
    public static double convertir_a_decimal(double dato) {
        DecimalFormat convertirDecimal = new DecimalFormat("#.00");
        String numero = "";
        String textoFormateado = convertirDecimal.format(dato); //el numero puede salir como 4,00 y hay que transformarlo a 4.00

        for (int i = 0; i < textoFormateado.length(); i++) {
            String letra = textoFormateado.substring(i, i + 1);//toma el valor String
            if (letra.equals(",")) {
                numero += ".";
            } else {
                numero += letra;
            }
        }
        return Double.parseDouble(numero);
    }
    
    public static void solo_texto_con_limite(KeyEvent evt, String texto, int limite) {
        int caracteres = texto.length();
        char caracter = evt.getKeyChar();
        // Drops the key when the text already has limite characters or the character is neither a
        // letter nor a space.
        if (caracteres >= limite || !(Character.isAlphabetic(caracter) || caracter == ' ')) {
            evt.consume();
        }
    }

    public static void solo_texto(KeyEvent evt) {
        char caracter = evt.getKeyChar();

        if (!(Character.isAlphabetic(caracter) || caracter == ' ')) {
            evt.consume();
        }
    }

    public static void solo_numeros(KeyEvent evt) {
        char caracter = evt.getKeyChar();

        // Digits and spaces pass, so "12 34" can be typed.
        if (!(Character.isDigit(caracter) || caracter == ' ')) {
            evt.consume();
        }
    }

    public static void solo_numeros_con_limite(KeyEvent evt, String texto, int limite) {
        int caracteres = texto.length();
        char caracter = evt.getKeyChar();
        if (caracteres >= limite || !(Character.isDigit(caracter) || caracter == ' ')) {
            evt.consume();
        }
    }

    public static void solo_numeros_decimales(KeyEvent evt, String texto) {
        char caracter = evt.getKeyChar();
        // Only digits and a first dot get through; backspace and other control characters are
        // consumed too, and with text "3.1" a second '.' is dropped.
        if (!(Character.isDigit(caracter)) && (caracter != '.' || texto.contains("."))) {
            evt.consume();
        }
    }

    public static void solo_limite_texto(KeyEvent evt, String texto, int limite) {
        Character tecla = evt.getKeyChar();
        int caracteres = texto.length();
        // Once texto reaches limite, only a space is still accepted.
        if (caracteres >= limite && tecla.charValue() != ' ') {
            evt.consume();
        }
    }

    /**
     * Returns texto upper-cased, with a space appended when the key is a space: "luis" gives "LUIS
     * ".
     */
    public static String convertir_a_mayuscula(KeyEvent evt, String texto) {
        Character espacio = ' ';
        Character tecla = evt.getKeyChar();
        if (tecla.charValue() == ' ') {
            return (texto.toUpperCase() + espacio);
        } else {
            return (texto.toUpperCase());
        }
        
    }
    
    public static String convertir_a_minuscula(KeyEvent evt, String texto) {
        Character espacio = ' ';
        Character tecla = evt.getKeyChar();
        if (tecla.charValue() == ' ') {
            return (texto.toLowerCase() + espacio);
        } else {
            return (texto.toLowerCase());
        }
        
    }  
    
    
}
