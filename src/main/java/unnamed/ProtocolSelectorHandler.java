/*
 * Dynamic-proxy handler that answers protocol negotiation calls by method name and return type. It
 * records the chosen protocol in selectedProtocol and any call to unsupported in the flag. Calls
 * it does not match are invoked on this handler itself.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ProtocolSelectorHandler implements InvocationHandler {

    public String selectedProtocol;

    public boolean unsupported;
    public final ArrayList protocols;

    public ProtocolSelectorHandler(ArrayList arrayList) {
        this.protocols = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        String name = method.getName();
        Class<?> returnType = method.getReturnType();
        // A null argument array becomes the empty one, so the length checks below also work for
        // no-argument calls.
        if (objArr == null) {
            objArr = EmptyArrays.OBJECTS;
        }
        if (name.equals("supports") && Boolean.TYPE == returnType) {
            return Boolean.TRUE;
        }
        if (name.equals("unsupported") && Void.TYPE == returnType) {
            this.unsupported = true;
            return null;
        }
        ArrayList arrayList = this.protocols;
        if (name.equals("protocols") && objArr.length == 0) {
            return arrayList;
        }
        if ((name.equals("selectProtocol") || name.equals("select")) && String.class == returnType && objArr.length == 1) {
            Object obj2 = objArr[0];
            if (obj2 instanceof List) {
                List list = (List) obj2;
                int size = list.size();
                // Picks the first offered protocol that this handler also lists, so the offered
                // order wins. With [h2, http/1.1] here and [http/1.1, h2] offered, the result is
                // http/1.1. With no match, it falls back to the first listed protocol, which needs
                // a non-empty list.
                for (int i = 0; i < size; i++) {
                    if (arrayList.contains(list.get(i))) {
                        String str = (String) list.get(i);
                        this.selectedProtocol = str;
                        return str;
                    }
                }
                String str2 = (String) arrayList.get(0);
                this.selectedProtocol = str2;
                return str2;
            }
        }
        if ((name.equals("protocolSelected") || name.equals("selected")) && objArr.length == 1) {
            this.selectedProtocol = (String) objArr[0];
            return null;
        }
        return method.invoke(this, objArr);
    }
}
