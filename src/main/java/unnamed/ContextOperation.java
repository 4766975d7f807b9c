/*
 * Serves as a two-argument fold step for several coroutine-context and callback operations, with
 * the behavior fixed by the kind given at construction. Each case casts the accumulator and the
 * next element to the types it expects, so a caller must pair a kind with matching argument types
 * or a ClassCastException follows. The cases join element names into text, merge contexts while
 * keeping any ContinuationInterceptor apart from the rest, count elements, find the first
 * ContextElement, and install ContextElement thread-local values into a shared ThreadContextState.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.EmptyCoroutineContext;

import ir.privitra.app.model.res.PlanningDayTask;

import java.util.Set;

public final class ContextOperation implements BiFunctionOperator {
   public final int kind;

   public ContextOperation(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object accumulator, Object nextElement) {
      int kind = this.kind;
      Unit unitValue = Unit.INSTANCE;
      Object result;
      switch (kind) {
         case 0:
            String text = (String)accumulator;
            Element element0 = (Element)nextElement;
            // Builds a comma-separated list: starting from "" with elements A then B, the text
            // becomes "A" and then "A, B".
            result = text.length() == 0 ? element0.toString() : text + ", " + element0;
            break;
         case 1:
            CoroutineContext context = (CoroutineContext)accumulator;
            Element element1 = (Element)nextElement;
            // Any element with the same key is removed first, so the new element replaces it
            // instead of appearing twice. If nothing else remains, the element alone is the
            // result.
            CoroutineContext context2 = context.minusKey(element1.getKey());
            EmptyCoroutineContext context3 = EmptyCoroutineContext.INSTANCE;
            if (context2 == context3) {
               result = element1;
            } else {
               ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
               // When the rest of the context holds an interceptor, the interceptor is taken out
               // and passed as the first argument. For example, a rest of {interceptor, X} plus E
               // gives CombinedContext(interceptor, CombinedContext(E, X)).
               ContinuationInterceptor policy = (ContinuationInterceptor)context2.get(key);
               if (policy == null) {
                  result = new CombinedContext(element1, context2);
               } else {
                  CoroutineContext remaining = context2.minusKey(key);
                  if (remaining == context3) {
                     result = new CombinedContext(policy, element1);
                  } else {
                     result = new CombinedContext(policy, new CombinedContext(element1, remaining));
                  }
               }
            }
            break;
         case 2:
            // Cases 2 and 3 both fold by plain context addition.
            result = ((CoroutineContext)accumulator).plus((Element)nextElement);
            break;
         case 3:
            result = ((CoroutineContext)accumulator).plus((Element)nextElement);
            break;
         case 4:
            boolean flag = (Boolean)accumulator;
            Element element4 = (Element)nextElement;
            // The boolean accumulator is returned unchanged, whatever the element is.
            result = flag;
            break;
         case 5:
            OriginalValue originalValue = (OriginalValue)accumulator;
            Set targetSet = (Set)nextElement;
            result = unitValue;
            break;
         case 6:
            PlanningDayTask planningDayTask = (PlanningDayTask)accumulator;
            QuestionCountListener questionCountListener = (QuestionCountListener)nextElement;
            // Ignores the task and notifies the listener with false each time, then returns Unit.
            questionCountListener.invoke(Boolean.FALSE);
            result = unitValue;
            break;
         case 7:
            int count = (Integer)accumulator;
            Element element7 = (Element)nextElement;
            // Counts elements, so folding three elements from 0 yields 3.
            result = count + 1;
            break;
         case 8:
            Element element8 = (Element)nextElement;
            result = accumulator;
            // Only ContextElement entries change the accumulator. A non-Integer accumulator counts
            // as 1, a count of 0 is replaced by the element itself, and any other count is
            // incremented. Starting from 0, the first element yields that element, the second
            // yields 2 and the third yields 3.
            if (element8 instanceof ContextElement) {
               Integer counterValue = null;
               if (accumulator instanceof Integer) {
                  counterValue = (Integer)accumulator;
               }

               int counter;
               if (counterValue != null) {
                  counter = counterValue;
               } else {
                  counter = 1;
               }

               if (counter == 0) {
                  result = element8;
               } else {
                  result = counter + 1;
               }
            }
            break;
         case 9:
            ContextElement found = (ContextElement)accumulator;
            Element element9 = (Element)nextElement;
            // Keeps the first ContextElement found. A non-null accumulator is returned unchanged,
            // and elements that are not ContextElement leave null in place.
            result = found;
            if (found == null) {
               if (element9 instanceof ContextElement) {
                  result = (ContextElement)element9;
               } else {
                  result = null;
               }
            }
            break;
         default:
            // state.oldValues and state.elements must have room at state.index for every
            // ContextElement folded. Each element takes the next slot, so index also counts the
            // elements installed so far.
            ThreadContextState state = (ThreadContextState)accumulator;
            Element element = (Element)nextElement;
            if (element instanceof ContextElement) {
               ContextElement contextElement = (ContextElement)element;
               CoroutineContext stateContext = state.context;
               // Save the thread-local's previous value, then install the element's value
               ThreadLocal threadLocal = contextElement.threadLocal;
               Object oldValue = threadLocal.get();
               threadLocal.set(contextElement.initialValue);
               Object[] values = state.oldValues;
               int index = state.index;
               // Each prior value is stored at the same index as its element, which pairs them by
               // position.
               values[index] = oldValue;
               ContextElement[] elements = state.elements;
               state.index = index + 1;
               elements[index] = contextElement;
            }
            result = state;
      }

      return result;
   }
}
