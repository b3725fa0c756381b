/*
 * Base for the editor's Swing actions that keeps one static registry of every instance, keyed by
 * display name. Each subclass constructor passes its name up, which registers the action. Code
 * that changes level or window state then calls updateAllStatus. That method asks every registered
 * action's isActionEnabled and applies the answer as its enabled state.
 */
package org.ba.stuttgart.bombmap.actions;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.AbstractAction;

/**
 * Abstrakte Klasse um von erbende neue Types hinzuzufügen.
 * 
 *  
 */
public abstract class AbstractActionContainer extends AbstractAction {

    /**
     * Alle erzeugten Actionen, abgelegt unter ihrem Anzeigenamen. Jede Action
     * trägt sich im Konstruktor selbst ein und muß isActionEnabled
     * überschreiben.
     */
    public static HashMap actionMap = new HashMap();

    protected AbstractActionContainer(String name) {
        super(name);
        // Every instance registers itself. A second action with the same name replaces the first
        // in the map, so only the newer one is found by getAction or refreshed.
        actionMap.put(name, this);
    }

    /**
     * Liefert die HashMap mit allen Actionen und dessen Namen
     * 
     * @return HashMap mit allen Actionen
     */
    public static HashMap getActionMap() {
        // Returns the shared map itself, so callers' changes affect the registry.
        return actionMap;
    }

    /**
     * Liefert sobald vorhanden eine Action anhand ihres Namens
     * @param actionName Name der Action 
     * @return Action falls die Action vorhanden ist sonst null
     */
    public static AbstractActionContainer getAction(String actionName) {
        return (AbstractActionContainer) actionMap.get(actionName);
    }

    /**
     * Ruft die updateEnabled Methode von allen eingetragenen Actionen auf - Aktuallisiert
     * alle MenubarActionen und Dialoge
     */
    public static void updateAllStatus() {
        AbstractActionContainer tempAction;
        // HashMap iteration order is unspecified, so no isActionEnabled should depend on another
        // action being refreshed first.
        for (Iterator iterator = actionMap.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry mapEntry = (Map.Entry) iterator.next();
            tempAction = (AbstractActionContainer) mapEntry.getValue();
            tempAction.updateEnabled();
        }
    }

    /**
     * Schaltet den Status der Action ein an oder aus
     */

    public void updateEnabled() {
        setEnabled(isActionEnabled());
    }

    /**
     * Abstrakte Methode welche überschrieben werden muß um festzustellen wann
     * die Aktion ausführbar ist
     * 
     * @return true falls die Action ausgeführt werden kann false in allen
     *         anderen fällen
     */
    public abstract boolean isActionEnabled();
}
