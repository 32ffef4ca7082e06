package ir.lorvavio.parsian.hmodels;

/**
 * Row model of the template list (TemplateRecyBinder). The template binds no field of it.
 */
public class Temp {
}
