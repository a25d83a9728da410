/*
 * Static helpers that describe a class through java.lang.reflect and call its members. The get
 * methods build lists of simple names or source-like signature text such as "public static void
 * main (String[]) {}". Each print method calls the matching get method and writes one entry per
 * line to System.out, or a fixed "no ..." line when the list is empty. The remaining methods look
 * up constructors, fields and methods by name and parameter types, force them accessible and call
 * them. They let reflection exceptions reach the caller, except invokeStaticMethod, which catches
 * any Exception and returns null.
 */
package com.quatano.floatwindow;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 反射工具类
 */
public class ClassLoaderUtil {
    /**
     * 打印用于标注的注解名称
     *
     * @param cls 类的反射
     * @return 注解名称集合
     */
    public static List<String> getAnnotationNames(Class<?> cls) {
        // getAnnotations returns only annotations retained at runtime, including ones inherited
        // from a superclass through @Inherited.
        Annotation[] annotations = cls.getAnnotations();
        int len = annotations.length;
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < len; i++) {
            // Simple names drop the package, so two annotation types with the same simple name
            // cannot be told apart in the list.
            list.add(annotations[i].annotationType().getSimpleName());
        }
        return list;
    }

    /**
     * 获取完整的类名（包名+类名）
     *
     * @param cls 类的反射
     * @return 类名
     */
    public static String getClassName(Class<?> cls) {
        return cls.getName();
    }

    /**
     * 获取构造函数签名
     *
     * @param cls 类的反射
     * @return 构造函数签名集合
     */
    public static List<StringBuilder> getConstructorSignatures(Class<?> cls) {
        // getDeclaredConstructors lists constructors of every access level declared by cls itself
        // and none inherited. An interface yields an empty array, so printConstructors prints its
        // fallback line.
        Constructor<?>[] constructor = cls.getDeclaredConstructors();
        int len = constructor.length;
        List<StringBuilder> list = new ArrayList<StringBuilder>();
        for (int i = 0; i < len; i++) {
            Constructor<?> ctor = constructor[i];
            StringBuilder sb = new StringBuilder();
            // For package-private access Modifier.toString returns an empty string, so the entry
            // then starts with a single space.
            sb.append(Modifier.toString(ctor.getModifiers()) + " ");
            // The class's simple name is used as the constructor name; for an anonymous class that
            // name is empty.
            sb.append(cls.getSimpleName() + " (");
            Class<?>[] params = ctor.getParameterTypes();
            int len2 = params.length;
            for (int j = 0; j < len2; j++) {
                String pname = params[j].getSimpleName();
                // A comma and a space follow every parameter but the last, so a (String, int)
                // constructor of a public class Foo gives "public Foo (String, int) {}" and one
                // with no parameters gives "public Foo () {}".
                if (j < len2 - 1) {
                    sb.append(pname + ", ");
                } else {
                    sb.append(pname);
                }
            }
            // The StringBuilder itself is stored, not a String, so callers that print an entry
            // rely on its toString.
            list.add(sb.append(") {}"));
        }
        return list;
    }

    /**
     * 获取成员字段
     *
     * @param cls 类的反射
     * @return 成员字段
     */
    public static List<StringBuilder> getFieldSignatures(Class<?> cls) {
        // Unlike getPublicFieldSignatures, this covers fields of every access level, but only
        // those declared by cls itself and none from superclasses.
        Field[] fields = cls.getDeclaredFields();
        int len = fields.length;
        List<StringBuilder> list = new ArrayList<StringBuilder>();
        for (int i = 0; i < len; i++) {
            Field field = fields[i];
            StringBuilder field_ = new StringBuilder();
            // Each entry reads modifiers, type, name and a semicolon, e.g. "public static final
            // long serialVersionUID;". Generic field types lose their arguments, so a List<String>
            // field shows as "List".
            field_.append(Modifier.toString(field.getModifiers()) + " ");
            field_.append(field.getType().getSimpleName() + " ");
            field_.append(field.getName() + ";");
            list.add(field_);
        }
        return list;
    }

    /**
     * 获取接口参数泛型
     *
     * @param cls 类的反射
     * @return 泛型集合
     */
    public static List<Class<?>> getGenericInterfaceArguments(Class<?> cls) {
        // Only interfaces named directly by cls are examined; interfaces implemented by a
        // superclass are not.
        Type[] genericInterfaces = cls.getGenericInterfaces();
        int len = genericInterfaces.length;
        List<Class<?>> list = new ArrayList<Class<?>>();
        for (int i = 0; i < len; i++) {
            Type genericInterface = genericInterfaces[i];
            // A raw interface such as Runnable is not a ParameterizedType and adds nothing to the
            // list.
            if (genericInterface instanceof ParameterizedType) {
                ParameterizedType pt = (ParameterizedType) genericInterface;
                Type[] actualTypeArguments = pt.getActualTypeArguments();
                for (Type temp : actualTypeArguments) {
                    // Each type argument must be a plain class. For example, implementing
                    // Comparable<String> adds String.class, while a wildcard, a type variable or a
                    // parameterized argument fails this cast with ClassCastException.
                    list.add((Class<?>) temp);
                }
            }
        }
        return list;
    }

    /**
     * 获取实现的接口
     *
     * @param cls 类的反射
     * @return 接口名称集合
     */
    public static List<String> getInterfaceNames(Class<?> cls) {
        // getInterfaces returns only the directly declared interfaces, in declaration order, and
        // an empty array when there are none.
        Class<?> interfaces[] = cls.getInterfaces();
        int len = interfaces.length;
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < len; i++) {
            list.add(interfaces[i].getSimpleName());
        }
        return list;
    }

    /**
     * 获取类中（不包括父类和接口）方法签名
     *
     * @param cls 类的反射
     * @return 方法签名集合
     */
    public static List<StringBuilder> getDeclaredMethodSignatures(Class<?> cls) {
        // Methods of every access level declared by cls are included, but inherited ones are not.
        Method[] methods = cls.getDeclaredMethods();
        int len = methods.length;
        List<StringBuilder> list = new ArrayList<StringBuilder>();
        for (int i = 0; i < len; i++) {
            Method method = methods[i];
            StringBuilder sb = new StringBuilder();
            sb.append(Modifier.toString(method.getModifiers()) + " ");
            // Return and parameter types use simple names, so generic detail is dropped; a public
            // method List<String> get() appears as "public List get () {}".
            sb.append(method.getReturnType().getSimpleName() + " ");
            sb.append(method.getName() + " (");
            Class<?>[] params = method.getParameterTypes();
            int len2 = params.length;
            for (int j = 0; j < len2; j++) {
                String pname = params[j].getSimpleName();
                if (j < len2 - 1) {
                    sb.append(pname + ", ");
                } else {
                    sb.append(pname);
                }
            }
            list.add(sb.append(") {}"));
        }
        return list;
    }

    /**
     * 根据反射创建实例
     *
     * @param cls 类的反射
     * @return 新建的实例
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    public static Object newInstance(Class<?> cls) throws InstantiationException, IllegalAccessException {
        // Class.newInstance runs the no-argument constructor and does not call setAccessible, so
        // unlike invokeConstructor it cannot reach a constructor the caller may not access.
        return cls.newInstance();
    }

    /**
     * 获取包名
     *
     * @param cls 类的反射
     * @return 包名
     */
    public static String getPackageName(Class<?> cls) {
        Package pack = cls.getPackage();
        // getPackage may return null when no package information is available, and a fixed text is
        // returned instead of null.
        if (pack != null) {
            return pack.getName();
        } else {
            return "no package！";
        }
    }

    /**
     * 获取成员字段（包括继承的父类和接口的）
     *
     * @param cls 类的反射
     * @return 成员字段
     */
    public static List<StringBuilder> getPublicFieldSignatures(Class<?> cls) {
        // getFields returns only public fields, inherited ones from superclasses and interfaces
        // included, while non-public fields declared by cls are left out.
        Field[] fields = cls.getFields();
        int len = fields.length;
        List<StringBuilder> list = new ArrayList<StringBuilder>();
        for (int i = 0; i < len; i++) {
            Field field = fields[i];
            StringBuilder field_ = new StringBuilder();
            field_.append(Modifier.toString(field.getModifiers()) + " ");
            field_.append(field.getType().getSimpleName() + " ");
            field_.append(field.getName() + ";");
            list.add(field_);
        }
        return list;
    }

    /**
     * 获取方法签名（包括继承的父类和接口的）
     *
     * @param cls 类的反射
     * @return 方法签名集合
     */
    public static List<StringBuilder> getPublicMethodSignatures(Class<?> cls) {
        // getMethods returns only public methods, inherited ones included, so for a class the list
        // also holds Object's public methods such as toString and hashCode.
        Method[] methods = cls.getMethods();
        int len = methods.length;
        List<StringBuilder> list = new ArrayList<StringBuilder>();
        for (int i = 0; i < len; i++) {
            Method method = methods[i];
            StringBuilder sb = new StringBuilder();
            sb.append(Modifier.toString(method.getModifiers()) + " ");
            sb.append(method.getReturnType().getSimpleName() + " ");
            sb.append(method.getName() + " (");
            Class<?>[] params = method.getParameterTypes();
            int len2 = params.length;
            for (int j = 0; j < len2; j++) {
                String pname = params[j].getSimpleName();
                if (j < len2 - 1) {
                    sb.append(pname + ", ");
                } else {
                    sb.append(pname);
                }
            }
            list.add(sb.append(") {}"));
        }
        return list;
    }

    /**
     * 获取父类的参数泛型
     *
     * @param cls 类的反射
     * @return 第一个泛型参数，没有则为 null
     */
    public static Class<?> getSuperclassTypeArgument(Class<?> cls) {
        // The generic superclass is a ParameterizedType only when the direct superclass is written
        // with type arguments. For example, class A extends ArrayList<String> gives String.class,
        // while a plain superclass gives null.
        Type type = cls.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            Type[] actualTypeArguments = pt.getActualTypeArguments();
            // Only the first type argument is returned, and it must be a concrete class for this
            // cast to succeed.
            return (Class<?>) actualTypeArguments[0];
        }
        return null;
    }

    /**
     * 获取父类完整的类名
     *
     * @param cls 类的反射
     * @return 父类名称
     */
    public static String getSuperclassName(Class<?> cls) {
        // getSuperclass returns null for Object, interfaces, primitive types and void, and all of
        // these produce the fallback text.
        Class<?> superClass = cls.getSuperclass();
        if (superClass != null) {
            return superClass.getName();
        } else {
            return "no super Class！";
        }
    }

    /**
     * 打印用于标注的注解名称
     *
     * @param cls 类的反射
     */
    public static void printAnnotations(Class<?> cls) {
        List<String> list = getAnnotationNames(cls);
        int len = list.size();
        // An empty list prints a single fallback line instead of nothing, so the output is never
        // blank.
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                System.out.println(list.get(i));
            }
        } else {
            System.out.println("no annotations！");
        }
    }

    /**
     * 打印完整的类名（包名+类名）
     *
     * @param cls 类的反射
     */
    public static void printClassName(Class<?> cls) {
        System.out.println(getClassName(cls));
    }

    /**
     * 打印构造函数签名
     *
     * @param cls 类的反射
     */
    public static void printConstructors(Class<?> cls) {
        List<StringBuilder> list = getConstructorSignatures(cls);
        int len = list.size();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                System.out.println(list.get(i));
            }
        } else {
            // An interface has no constructors, so this line is what gets printed for one.
            System.out.println("no Constructors！");
        }
    }

    /**
     * 打印成员字段
     *
     * @param cls 类的反射
     */
    public static void printFields(Class<?> cls) {
        List<StringBuilder> list = getFieldSignatures(cls);
        int len = list.size();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                System.out.println(list.get(i));
            }
        } else {
            System.out.println("no fields！");
        }
    }

    /**
     * 打印实现的接口
     *
     * @param cls 类的反射
     */
    public static void printInterfaces(Class<?> cls) {
        List<String> list = getInterfaceNames(cls);
        int len = list.size();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                System.out.println(list.get(i));
            }
        } else {
            System.out.println("no interfaces！");
        }
    }

    /**
     * 打印类中（不包括父类和接口）方法签名
     *
     * @param cls 类的反射
     */
    public static void printDeclaredMethods(Class<?> cls) {
        List<StringBuilder> list = getDeclaredMethodSignatures(cls);
        int len = list.size();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                System.out.println(list.get(i));
            }
        } else {
            System.out.println("no methods！");
        }
    }

    /**
     * 打印包名
     *
     * @param cls 类的反射
     */
    public static void printPackageName(Class<?> cls) {
        System.out.println(getPackageName(cls));
    }

    /**
     * 打印成员字段（包括继承的父类和接口的）
     *
     * @param cls 类的反射
     */
    public static void printPublicFields(Class<?> cls) {
        List<StringBuilder> list = getPublicFieldSignatures(cls);
        int len = list.size();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                System.out.println(list.get(i));
            }
        } else {
            // For a class, Object contributes no public fields, so a class without public fields
            // of its own reaches this line.
            System.out.println("no fields！");
        }
    }

    /**
     * 打印方法签名（包括继承的父类和接口的）
     *
     * @param cls 类的反射
     */
    public static void printPublicMethods(Class<?> cls) {
        List<StringBuilder> list = getPublicMethodSignatures(cls);
        int len = list.size();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                System.out.println(list.get(i));
            }
        } else {
            System.out.println("no methods！");
        }
    }


    /**
     * 打印父类完整的类名
     *
     * @param cls 类的反射
     */
    public static void printSuperclassName(Class<?> cls) {
        System.out.println(getSuperclassName(cls));
    }

    /**
     * 根据反射获取构造方法
     *
     * @param cls            类的反射
     * @param parameterTypes 构造方法的格式参数类型，比如：String a, int b 的构造方法，方法的参数是ClassLoaderUtil.getDeclaredConstructor(cls, String.class, int.class),
     *                       用户构造方法对象
     * @return 构造方法的Constructor对象
     * @throws NoSuchMethodException 异常
     * @throws SecurityException     异常
     */
    public static Constructor<?> getDeclaredConstructor(Class<?> cls, Class<?>... parameterTypes) throws NoSuchMethodException, SecurityException {
        // Only constructors declared by cls itself are searched, whatever their access. The
        // parameter types must match exactly, in order, or NoSuchMethodException is thrown.
        return cls.getDeclaredConstructor(parameterTypes);
    }

    /**
     * 根据反射对象Constructor调用构造方法
     *
     * @param constructor 构造方法的Constructor的对象
     * @param initargs    实例化构造方法所用到的具体参数
     * @return 新建的实例
     * @throws InstantiationException    异常
     * @throws IllegalAccessException    异常
     * @throws IllegalArgumentException  异常
     * @throws InvocationTargetException 异常
     */
    public static Object invokeConstructor(Constructor<?> constructor, Object... initargs) throws InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        // setAccessible changes the Constructor object that was passed in, so it stays accessible
        // for later callers. Exceptions thrown by the constructor body arrive wrapped in
        // InvocationTargetException.
        constructor.setAccessible(true);
        return constructor.newInstance(initargs);
    }

    /**
     * 设置类的属性值
     *
     * @param cls          类的反射
     * @param filed        具体指定要设置哪个属性值的属性名（成员属性）
     * @param obj          设置具体某个实例的属性值（不设置，用不上）
     * @param values       设置的值
     * @throws NoSuchFieldException 异常
     * @throws SecurityException    异常
     * @throws IllegalArgumentException 异常
     * @throws IllegalAccessException 异常
     */
    public static void setFieldValue(Class<?> cls, String filed, Object obj, Object values) throws NoSuchFieldException, SecurityException, IllegalArgumentException, IllegalAccessException{
        // Only a field declared by cls itself is found, not an inherited one. obj may be null only
        // when the field is static.
        Field field = cls.getDeclaredField(filed);
        field.setAccessible(true);
        // For a primitive field the value is unboxed, so an Integer can set an int field, while a
        // value of an unrelated type throws IllegalArgumentException.
        field.set(obj, values);
    }

    /**
     * 根据类的反射获取指定的方法
     *
     * @param cls            类的反射
     * @param methodName     要获取的方法名称
     * @param parameterTypes 方法的参数，多个参数之间用逗号分隔
     * @return 方法的Method对象
     * @throws NoSuchMethodException 异常
     * @throws SecurityException     异常
     */
    public static Method getDeclaredMethod(Class<?> cls, String methodName, Class<?>... parameterTypes) throws NoSuchMethodException, SecurityException {
        // An inherited method is not found here; it has to be looked up on the class that declares
        // it.
        return cls.getDeclaredMethod(methodName, parameterTypes);
    }

    /**
     * 调用指定的方法
     * @param method 要调用的方法
     * @param obj 某个实例对象（如果invoke的方法为类方法，只执行此参数为null就可以了）
     * @param args 方法执行的参数
     * @return 执行方法后的返回值
     * @throws IllegalAccessException 异常
     * @throws IllegalArgumentException 异常
     * @throws InvocationTargetException 异常
     */
    public static Object invokeMethod(Method method, Object obj, Object... args) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        method.setAccessible(true);
        // obj is ignored when the method is static. An exception thrown by the method itself
        // arrives wrapped in InvocationTargetException.
        return method.invoke(obj, args);
    }

    /**
     * Delegates to forName, so both load through Class.forName, which initializes the class and
     * uses the class loader that loaded ClassLoaderUtil.
     */
    public static Class loadClass(String classPath) throws ClassNotFoundException {
        return forName(classPath);
    }

    public static Class forName(String classPath) throws ClassNotFoundException {
        Class<?> cls = Class.forName(classPath);
        return cls;
    }
    // 调用指定类中的类方法（方法是什么返回值类型可以用Object来接收）
    public static Object invokeStaticMethod(String classPath, String methodName, Class<?>[] parameterTypes, Object... args) {
        try {
            // Class.forName throws ClassNotFoundException instead of returning null, so an unknown
            // class ends in the catch below.
            Class<?> cls = forName(classPath);  // 拿到类的反射
            if (cls != null) {
                // getDeclaredMethod likewise throws NoSuchMethodException for a missing method
                // rather than returning null.
                Method method = getDeclaredMethod(cls, methodName, parameterTypes);
                if (method != null) {
                    method.setAccessible(true);
                    return invokeMethod(method, parameterTypes, args);
                }
            }
        } catch (Exception e) {
            // Any Exception ends here, including one from the invoked method wrapped in
            // InvocationTargetException, while Errors are not caught.
            System.out.println("invokeStaticMethod got Exception:" + e.getMessage());
        }
        // A null result can mean a failure, a void method or a method that returned null, and
        // callers cannot tell these apart.
        return null;
    }






}
