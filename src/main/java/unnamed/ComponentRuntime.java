/*
 * Builds a dependency container from component definitions. It gathers a definition for its own
 * publisher, every registrar's components and the non-null extras. It groups them by interface and
 * by single or set contribution, then links each node to the providers it depends on. A
 * topological walk rejects cycles. After that check, each definition gets a lazy factory.
 * Definitions with flags 0 become single providers per interface, and the rest are pooled into set
 * providers per interface. All three maps are filled only in the constructor; getProvider and
 * getAnalyticsProvider then just read them.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ComponentRuntime extends CanvasKt {
   /**
    * Maps every accepted definition to its lazy factory. Filled only after the cycle check passes.
    */
   public final HashMap componentProviders;
   /**
    * Maps an interface to the one provider from a definition with flags 0.
    */
   public final HashMap providersByType;
   /**
    * Maps an interface to a lazy provider of the set built from all contributors with nonzero
    * flags.
    */
   public final HashMap multiProvidersByType;
   public final ExecutorPublisher publisher;

   public ComponentRuntime(Executor executor, ArrayList registrars, ComponentDefinition... extraComponents) {
      this.componentProviders = new HashMap();
      this.providersByType = new HashMap();
      this.multiProvidersByType = new HashMap();
      this.publisher = new ExecutorPublisher(executor);
      ArrayList definitions = new ArrayList();
      // The publisher is registered first as an ordinary component, so other definitions can
      // depend on it through ExecutorPublisher or either marker interface.
      definitions.add(ComponentDefinition.builder(this.publisher, ExecutorPublisher.class, new Class[]{AnalyticsMarker.class, LoggingMarker.class}));
      Iterator registrarIterator = registrars.iterator();

      while(registrarIterator.hasNext()) {
         definitions.addAll(((ComponentRegistrar)registrarIterator.next()).getComponents());
      }

      int extraCount = extraComponents.length;

      for(int i = 0; i < extraCount; ++i) {
         ComponentDefinition extra = extraComponents[i];
         // Null extras are skipped.
         if (extra != null) {
            definitions.add(extra);
         }
      }

      HashMap nodesByKey = new HashMap(definitions.size());
      Iterator definitionIterator = definitions.iterator();

      while(definitionIterator.hasNext()) {
         ComponentDefinition definition = (ComponentDefinition)definitionIterator.next();
         ComponentNode node = new ComponentNode(definition);
         Iterator interfaceIterator = definition.interfaces.iterator();

         while(interfaceIterator.hasNext()) {
            Class anInterface = (Class)interfaceIterator.next();
            boolean isValue;
            // Flags 0 marks a single-valued definition; any nonzero value marks a set
            // contribution.
            if (definition.flags == 0) {
               isValue = true;
            } else {
               isValue = false;
            }

            // The key pairs the interface with "is a set contribution". The same interface can
            // then have one single provider and several set contributors in separate groups.
            ClassFlagKey key = new ClassFlagKey(anInterface, isValue ^ true);
            if (!nodesByKey.containsKey(key)) {
               nodesByKey.put(key, new HashSet());
            }

            Set nodes = (Set)nodesByKey.get(key);
            // A second single-valued provider of the same interface ends construction here.
            // Set-contribution groups accept any number of members.
            if (!nodes.isEmpty() && isValue) {
               ErrorHelper.fail("Multiple components provide ", anInterface, ".");
               throw null;
            }

            nodes.add(node);
         }
      }

      Iterator groupIterator = nodesByKey.values().iterator();

      while(groupIterator.hasNext()) {
         Iterator nodeIterator = ((Set)groupIterator.next()).iterator();

         while(nodeIterator.hasNext()) {
            ComponentNode node = (ComponentNode)nodeIterator.next();
            Iterator dependencyIterator = node.definition.dependencies.iterator();

            while(dependencyIterator.hasNext()) {
               Dependency dependency = (Dependency)dependencyIterator.next();
               // A dependency of type 2 looks in the set-contribution group, and any other type
               // looks in the single group. When no group exists, no edge is added. Type 1 gaps
               // are reported further down.
               Set providers = (Set)nodesByKey.get(new ClassFlagKey(dependency.anInterface, dependency.type == 2));
               if (providers != null) {
                  Iterator providerIterator = providers.iterator();

                  while(providerIterator.hasNext()) {
                     ComponentNode provider = (ComponentNode)providerIterator.next();
                     node.requires.add(provider);
                     provider.requiredBy.add(node);
                  }
               }
            }
         }
      }

      HashSet allNodes = new HashSet();
      Iterator valuesIterator = nodesByKey.values().iterator();

      while(valuesIterator.hasNext()) {
         allNodes.addAll((Collection)valuesIterator.next());
      }

      // Roots are nodes that nothing else depends on.
      HashSet roots = new HashSet();
      Iterator allIterator = allNodes.iterator();

      while(allIterator.hasNext()) {
         ComponentNode node = (ComponentNode)allIterator.next();
         if (node.requiredBy.isEmpty()) {
            roots.add(node);
         }
      }

      // Topological walk: every node is visited only if the graph has no cycle
      int visited = 0;

      // Each pass removes one visited node's edges and frees any provider whose dependents are now
      // all gone. Example: A requires B, and B requires C. The walk visits A, then B, then C, so
      // visited is 3. If B and C required each other, neither would become a root and visited
      // would stay below the definition count.
      while(!roots.isEmpty()) {
         ComponentNode node = (ComponentNode)roots.iterator().next();
         roots.remove(node);
         ++visited;
         Iterator requiresIterator = node.requires.iterator();

         while(requiresIterator.hasNext()) {
            ComponentNode required = (ComponentNode)requiresIterator.next();
            required.requiredBy.remove(node);
            if (required.requiredBy.isEmpty()) {
               roots.add(required);
            }
         }
      }

      if (visited == definitions.size()) {
         Iterator componentIterator = definitions.iterator();

         while(componentIterator.hasNext()) {
            ComponentDefinition definition = (ComponentDefinition)componentIterator.next();
            // Each factory is wrapped in SynchronizedLazy, so the component is created on first
            // request rather than here.
            this.componentProviders.put(definition, new SynchronizedLazy(new ComponentFactory2(0, this, definition)));
         }

         HashMap providersByType = this.providersByType;
         HashMap componentProviders = this.componentProviders;
         Iterator entryIterator = componentProviders.entrySet().iterator();

         while(entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry)entryIterator.next();
            ComponentDefinition definition = (ComponentDefinition)entry.getKey();
            if (definition.flags == 0) {
               SynchronizedLazy provider = (SynchronizedLazy)entry.getValue();
               Iterator interfaceIterator = definition.interfaces.iterator();

               while(interfaceIterator.hasNext()) {
                  Class anInterface = (Class)interfaceIterator.next();
                  providersByType.put(anInterface, provider);
               }
            }
         }

         Iterator keyIterator = componentProviders.keySet().iterator();

         while(keyIterator.hasNext()) {
            ComponentDefinition definition = (ComponentDefinition)keyIterator.next();
            Iterator dependencyIterator = definition.dependencies.iterator();

            while(dependencyIterator.hasNext()) {
               Dependency dependency = (Dependency)dependencyIterator.next();
               int type = dependency.type;
               Class anInterface = dependency.anInterface;
               // Only type 1 dependencies must resolve to a single provider. Other types may have
               // none.
               if (type == 1 && !providersByType.containsKey(anInterface)) {
                  throw new DependencyException("Unsatisfied dependency for component " + definition + ": " + anInterface);
               }
            }
         }

         HashMap setProviders = new HashMap();
         Iterator multiIterator = this.componentProviders.entrySet().iterator();

         while(multiIterator.hasNext()) {
            Map.Entry entry = (Map.Entry)multiIterator.next();
            ComponentDefinition definition = (ComponentDefinition)entry.getKey();
            if (definition.flags != 0) {
               SynchronizedLazy provider = (SynchronizedLazy)entry.getValue();
               Iterator interfaceIterator = definition.interfaces.iterator();

               while(interfaceIterator.hasNext()) {
                  Class anInterface = (Class)interfaceIterator.next();
                  if (!setProviders.containsKey(anInterface)) {
                     setProviders.put(anInterface, new HashSet());
                  }

                  ((Set)setProviders.get(anInterface)).add(provider);
               }
            }
         }

         Iterator setIterator = setProviders.entrySet().iterator();

         while(setIterator.hasNext()) {
            Map.Entry entry = (Map.Entry)setIterator.next();
            Set providers = (Set)entry.getValue();
            // Each set provider wraps the lazy providers of every contributor for that interface.
            this.multiProvidersByType.put((Class)entry.getKey(), new SynchronizedLazy(new SetProvider(providers)));
         }

      } else {
         // After a failed walk, gathers the nodes that still have edges in both directions, which
         // include every node on a cycle, for the error message.
         ArrayList cycle = new ArrayList();
         Iterator nodeIterator = allNodes.iterator();

         while(nodeIterator.hasNext()) {
            ComponentNode node = (ComponentNode)nodeIterator.next();
            if (!node.requiredBy.isEmpty() && !node.requires.isEmpty()) {
               cycle.add(node.definition);
            }
         }

         throw new DependencyException("Dependency cycle detected: " + Arrays.toString(cycle.toArray()));
      }
   }

   /**
    * Returns null when no flags-0 definition provides the type.
    */
   @Override
   public final ComponentContainer getProvider(Class type) {
      return (ComponentContainer)this.providersByType.get(type);
   }

   @Override
   public final ComponentContainer getAnalyticsProvider() {
      // Falls back to EmptyProvider.INSTANCE when no component contributes to the
      // AnalyticsComponent set.
      SynchronizedLazy provider = (SynchronizedLazy)this.multiProvidersByType.get(AnalyticsComponent.class);
      if (provider != null) {
         return provider;
      }

      return EmptyProvider.INSTANCE;
   }
}
