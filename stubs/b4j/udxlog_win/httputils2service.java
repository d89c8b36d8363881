// Stand-in for the B4X library module HttpUtils2Service: written from this program's callers.
package b4j.udxlog_win;

/** A code module that the program only names as the type of a field; none of its subs is called. */
public class httputils2service {
}
